/*
 * Keeps the description text view in step with the pager: when a page is selected, the text shows
 * the description of the matching displayItems entry.
 */
package com.ixneren.android.iweekly;

import androidx.viewpager.widget.ViewPager;


class ArticleDescPageListener implements ViewPager.OnPageChangeListener {
    final ShiYeFragmentView view;
    ArticleDescPageListener(ShiYeFragmentView shiYeFragmentView){
        view=shiYeFragmentView;
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The position is taken modulo the list size, so positions past the end wrap round; an
        // empty displayItems makes the modulo throw ArithmeticException.
        view.descOrTitleView.setText(view.displayItems.get(position % view.displayItems.size()).getDesc());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
