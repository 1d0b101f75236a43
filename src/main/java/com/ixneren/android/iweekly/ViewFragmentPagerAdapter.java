/*
 * Feeds the ad pager from a fixed list of image views and reports Integer.MAX_VALUE pages, so
 * paging seems endless. Each position wraps into the list, and the same views are moved between
 * positions.
 */
package com.ixneren.android.iweekly;

import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

/**
 * 广告ViewPager的Adapter
 */
class ViewFragmentPagerAdapter extends PagerAdapter {

    final ViewFragment owner;

    ViewFragmentPagerAdapter(ViewFragment owner) {
        this.owner = owner;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Java's % keeps the sign of the left side, e.g. 7 % 3 = 1 but -1 % 3 = -1; advViews must
        // not be empty, since % by zero throws.
        position %= owner.advViews.size();
        if (position < 0) {
            // A negative remainder becomes a valid index, e.g. -1 with 3 views gives 2.
            position = owner.advViews.size() + position;
        }
        ImageView imageView = owner.advViews.get(position);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10));
        ViewParent parent = imageView.getParent();
        // A view can have only one parent, so a reused view is detached from its old container
        // before being added again.
        if (parent != null) {
            ViewGroup group = (ViewGroup) parent;
            group.removeView(imageView);
        }
        container.addView(imageView);
        return imageView;
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // instantiateItem returns the view itself, so identity decides whether a page owns a view.
        return arg0 == arg1;
    }
}
