/*
 * Styles one sub-tag title in the indicator. A selected title gets a blue filled background and
 * white text, and a deselected one gets an outlined background and black text. Selecting a title
 * also stores its index in the owning VideoFragment, where the next article request reads it to
 * choose the category id.
 */
package com.ixneren.android.iweekly.ui.fragment;

import android.graphics.Color;
import android.widget.TextView;

import com.ixneren.android.iweekly.R;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class TagTitleChangeListener implements CommonPagerTitleView.OnPagerTitleChangeListener {

    /**
     * Used only to reach the owning fragment through its videoFragment field.
     */
    public final TagNavigatorAdapter navigatorAdapter;
    public final TextView titleView;

    public TagTitleChangeListener(final TagNavigatorAdapter navigatorAdapter, final TextView titleView) {
        this.navigatorAdapter = navigatorAdapter;
        this.titleView = titleView;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        titleView.setBackgroundResource(R.drawable.shape_blue);
        titleView.setTextColor(Color.WHITE);
        // This only records the index and starts no request here; the new index takes effect on
        // the next loadArticleList call.
        VideoFragment.setSelectedIndex(navigatorAdapter.videoFragment, index);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        titleView.setBackgroundResource(R.drawable.shape_stroke);
        titleView.setTextColor(Color.BLACK);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

    }
}
