/*
 * Classic pull-to-refresh header with its title text hidden and its arrow and progress icons
 * centered horizontally.
 */
package com.evnedor.ai.shao.ai.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.scwang.smart.refresh.header.ClassicsHeader;

public class RefreshClassicsHeader extends ClassicsHeader {
    public RefreshClassicsHeader(Context context) {
        this(context, null);
    }

    public RefreshClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTitleText.setVisibility(View.GONE);
        // The arrow's params drop their left-of and start-of rules and gain horizontal centering;
        // the same params object then goes to the progress view, so both share one rule set.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mArrowView.getLayoutParams();
        lp.removeRule(LEFT_OF);
        lp.removeRule(START_OF);
        lp.addRule(CENTER_HORIZONTAL);
        mArrowView.setLayoutParams(lp);
        mProgressView.setLayoutParams(lp);
    }
}
