package com.ixneren.android.iweekly.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * The article pager of the tile gallery's detail screen. A swipe first turns the pictures of the
 * current article (its atlas pager); only at that pager's end does it move to the next article.
 */
public class TileGalleryPager extends ViewPager {
    private ViewPager atlasViewPager;

    public TileGalleryPager(Context context) {
        super(context);
    }

    public TileGalleryPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAtlasViewPager(ViewPager pager) {
        atlasViewPager = pager;
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        if (atlasViewPager != null && atlasViewPager.canScrollHorizontally(-dx)) return true;
        return super.canScroll(v, checkV, dx, x, y);
    }
}
