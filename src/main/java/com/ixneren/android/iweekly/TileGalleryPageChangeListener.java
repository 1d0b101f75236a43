package com.ixneren.android.iweekly;

import androidx.viewpager.widget.ViewPager;

/** The detail gallery's article pager: a new article shows its title and text. */
class TileGalleryPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final TileGalleryDetailActivity activity;

    TileGalleryPageChangeListener(TileGalleryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.updateArticleInfo(position);
    }
}
