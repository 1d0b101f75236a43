/*
 * Tab title listener for FragmentView's sub-tags that switches a TextView between the stroke shape
 * with black text and the blue shape with white text. On selection, it also records the index in
 * the view's selectedIndex.
 */
package com.ixneren.android.iweekly;

import android.graphics.Color;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

class TabTitleStyleListener implements CommonPagerTitleView.OnPagerTitleChangeListener {
    final TagAdapter adapter;
    final TextView textView;

    TabTitleStyleListener(TagAdapter adapter, TextView textView) {
        this.adapter = adapter;
        this.textView = textView;
    }

    public void onLeave(int index, int totalCount, float fraction, boolean leftToRight) {
    }

    public void onEnter(int index, int totalCount, float fraction, boolean leftToRight) {
    }

    public void onDeselected(int index, int totalCount) {
        textView.setBackgroundResource(R.drawable.shape_stroke);
        textView.setTextColor(Color.BLACK);
    }

    public void onSelected(int index, int totalCount) {
        textView.setBackgroundResource(R.drawable.shape_blue);
        textView.setTextColor(Color.WHITE);
        // selectedIndex is written only here, on selection. Deselecting a tab leaves it as it was.
        adapter.view.selectedIndex = index;
    }
}
