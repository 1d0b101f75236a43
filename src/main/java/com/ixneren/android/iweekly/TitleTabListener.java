/*
 * Styles one sub-tag tab as the indicator selects or deselects it, and records the selected tab's
 * index on the fragment.
 */
package com.ixneren.android.iweekly;

import android.graphics.Color;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

class TitleTabListener implements CommonPagerTitleView.OnPagerTitleChangeListener {
    final TagIndicatorAdapter adapter;
    final TextView textView;

    TitleTabListener(TagIndicatorAdapter adapter, TextView textView) {
        this.adapter = adapter;
        this.textView = textView;
    }

    @Override // net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView.OnPagerTitleChangeListener
    public void onDeselected(int index, int totalCount) {
        this.textView.setBackgroundResource(R.drawable.shape_stroke);
        // -16777216 is 0xFF000000, opaque black, so a deselected tab shows black text on the
        // stroke outline.
        this.textView.setTextColor(-16777216);
    }

    @Override // net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView.OnPagerTitleChangeListener
    public void onSelected(int index, int totalCount) {
        this.textView.setBackgroundResource(R.drawable.shape_blue);
        this.textView.setTextColor(Color.WHITE);
        // subTagIndex is written only here, so the fragment learns the current tab only through
        // indicator selection.
        this.adapter.fragment.subTagIndex = index;
    }

    /**
     * The enter and leave callbacks do nothing, so tabs switch style at once with no blending
     * during scrolls.
     */
    @Override // net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView.OnPagerTitleChangeListener
    public void onLeave(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    @Override // net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView.OnPagerTitleChangeListener
    public void onEnter(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }
}
