/*
 * Lets the ad pager jump when the user drags at either end. It tracks whether the selected page is
 * at an edge and whether a drag is in progress, and when both hold it moves the pager to
 * articles.size().
 */
package com.ixneren.android.iweekly;

import androidx.viewpager.widget.ViewPager;

class ViewFragmentLoopListener implements ViewPager.OnPageChangeListener {
    final ViewFragment fragment;
    boolean atEdge;
    boolean dragging;

    ViewFragmentLoopListener(ViewFragment fragment) {
        this.fragment = fragment;
        this.atEdge = false;
        this.dragging = false;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
        // Only the dragging state sets the flag; settling or idle clears it.
        this.dragging = ViewPager.SCROLL_STATE_DRAGGING == arg0;
    }

    @Override
    public void onPageScrolled(int position, float arg1, int arg2) {
        try {
            // With 4 articles and index 0 or 4 selected, a drag at pixel offset 0 jumps to page 4.
            if (atEdge && dragging && arg2 == 0) {
                fragment.indexPager.setCurrentItem(fragment.articles.size());
            }
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onPageSelected(int index) {
        // Edges are page 0 and page articles.size().
        this.atEdge = index == fragment.articles.size() || 0 == index;
    }
}
