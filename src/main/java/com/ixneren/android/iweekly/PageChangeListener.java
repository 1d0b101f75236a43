package com.ixneren.android.iweekly;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ixneren.android.iweekly.adapter.ChildPagerAdapter;

/**
 * Page listener of MultiTagFragment's inner pager: the page turned to starts at its top, as
 * MainActivity2's pager does with a video page.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
    final MultiTagFragment fragment;

    PageChangeListener(MultiTagFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        Fragment page = ((ChildPagerAdapter) fragment.viewPager.getAdapter()).getFragment(position);
        if (page instanceof VideoFragmentView) {
            ((VideoFragmentView) page).scrollToTop();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
