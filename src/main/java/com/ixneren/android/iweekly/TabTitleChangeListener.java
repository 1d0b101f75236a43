/*
 * Styles one sub-tag tab title by selection state and records the selected tab on the fragment.
 * Deselected tabs get a stroked background with black text; the selected tab gets a blue
 * background with white text.
 */
package com.ixneren.android.iweekly;

import android.graphics.Color;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

class TabTitleChangeListener implements CommonPagerTitleView.OnPagerTitleChangeListener {

    final TagPagerAdapter adapter ;

    final TextView titleView ;

    TabTitleChangeListener(TagPagerAdapter adapter,TextView titleView) {
        this.adapter = adapter ;

        this.titleView = titleView ;
    }

    @Override
    public void onDeselected(int index, int totalCount) {

        titleView.setBackgroundResource(R.drawable.shape_stroke);
        titleView.setTextColor(Color.BLACK);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        titleView.setBackgroundResource(R.drawable.shape_blue);
        titleView.setTextColor(Color.WHITE);
        // Only selection writes this field, so it always holds the most recently selected tab.
        adapter.fragment.subTagIndex = index;
    }

    /**
     * Swipe progress is ignored, so colours switch at once rather than blending.
     */
    @Override
    public void onLeave(int leavingPercent, int leftToRight, float v2, boolean v3) {
        // ignore
    }

    @Override
    public void onEnter(int enteringPercent, int rightToLeft, float v2, boolean v3) {
        // ignore
    }
}
