/*
 * Styles one sub-tag title as the navigator's selection moves. A selected title gets the blue
 * shape and white text and stores its index as the owning CommonTagFragment's tagIndex; a
 * deselected title goes back to the stroke shape with black text. Progress while entering or
 * leaving a title is ignored.
 */
package com.ixneren.android.iweekly.ui.fragment;

import android.graphics.Color;
import android.widget.TextView;

import com.ixneren.android.iweekly.R;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class TitleChangeListener implements CommonPagerTitleView.OnPagerTitleChangeListener {

    private final TagNavigatorAdapter adapter;
    private final TextView textView;

    TitleChangeListener(final TagNavigatorAdapter adapter,final TextView textView) {
        this.adapter = adapter;
        this.textView = textView;
    }

    @Override
    public void onSelected(final int index,final int totalCount) {
        textView.setBackgroundResource(R.drawable.shape_blue);
        textView.setTextColor(Color.WHITE);
        // adapter.fragment is set only in the CommonTagFragment branch, the only one that creates
        // this listener.
        CommonTagFragment.setTagIndex(adapter.fragment, index);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

    }

    @Override
    public void onDeselected(int index, int totalCount) {
        textView.setBackgroundResource(R.drawable.shape_stroke);
        textView.setTextColor(Color.BLACK);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

    }
}
