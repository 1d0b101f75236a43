/*
 * Classic pull-to-refresh header with its title text hidden and its arrow centred horizontally.
 */
package cn.com.obrafen.iweekly.ai.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.scwang.smart.refresh.header.ClassicsHeader;

public class RefreshClassicsHeader extends ClassicsHeader {
    public RefreshClassicsHeader(Context context) {
        this(context, null);
    }

    public RefreshClassicsHeader(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        mTitleText.setVisibility(View.GONE);

        RelativeLayout.LayoutParams lp = (LayoutParams) mArrowView.getLayoutParams();
        // Removes the rules that placed the arrow beside the title before centring it.
        lp.removeRule(LEFT_OF);
        lp.removeRule(START_OF);
        lp.addRule(CENTER_HORIZONTAL);
        mArrowView.setLayoutParams(lp);
        // The same LayoutParams object goes to the progress view, so both views share one set of
        // rules and a later edit to it affects both.
        mProgressView.setLayoutParams(lp);
    }
}
