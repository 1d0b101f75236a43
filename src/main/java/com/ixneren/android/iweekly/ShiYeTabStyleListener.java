/*
 * Tab title listener that styles one TextView by selection state: selected tabs get the blue shape
 * with white text, and deselected tabs get the stroke shape with black text. The leave and enter
 * callbacks, which report scroll progress, do nothing, so the style switches at once rather than
 * blending.
 */
package com.ixneren.android.iweekly;

import android.graphics.Color;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

class ShiYeTabStyleListener implements CommonPagerTitleView.OnPagerTitleChangeListener {
    final TextView textView;
    final TagTitleAdapter holder;

    ShiYeTabStyleListener(TagTitleAdapter holder, TextView textView) {
        this.holder = holder;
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
    }
}
