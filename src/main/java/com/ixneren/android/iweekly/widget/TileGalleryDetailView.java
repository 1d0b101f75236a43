/*
 * Builds one article's picture pager: a full-size ViewPager inside this frame, whose adapter reads
 * the article's picture list on every call. The page count and each page's URL therefore come from
 * item at that moment. Pages are fit-centred image views made on demand, added to the container
 * and removed again when the pager discards them. getItemPager and getCurrentPosition let an outer
 * screen follow which picture is showing.
 */
package com.ixneren.android.iweekly.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.drararel.SlateApplication;
import cn.com.obrafen.model.ArticleItem;

/**
 * One article of the tile gallery's detail screen: the article's pictures in an inner pager, one
 * page per picture.
 */
public class TileGalleryDetailView extends FrameLayout {
    private final ArticleItem item;
    private final ViewPager itemPager;

    public TileGalleryDetailView(Context context, ArticleItem item) {
        super(context);
        this.item = item;
        itemPager = new ViewPager(context);
        itemPager.setAdapter(new PicturePagerAdapter());
        addView(itemPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ArticleItem getItem() {
        return item;
    }

    public ViewPager getItemPager() {
        return itemPager;
    }

    public int getCurrentPosition() {
        return itemPager.getCurrentItem();
    }

    private class PicturePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return item.getPicList().size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            SlateApplication.imageLoader.displayImage(item.getPicList().get(position).getUrl(), image);
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object handed back by instantiateItem is the view itself, so it can be removed
            // directly.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Because each page object is its own view, an identity check is all the pager needs
            // to match them.
            return view == object;
        }
    }
}
