// Stand-in for XPopup (com.lxj.xpopup, not served): a centred progress indicator with an
// optional title.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

public class LoadingPopupView extends CenterPopupView {

    public enum Style {
        Spinner, ProgressBar
    }

    private CharSequence title;
    private Style style = Style.Spinner;

    public LoadingPopupView(Context context, int bindLayoutId) {
        super(context);
    }

    public LoadingPopupView setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    /**
     * Stored but never read: the same ProgressBar shows for both styles, where XPopup draws a
     * different indicator for each.
     */
    public LoadingPopupView setStyle(Style style) {
        this.style = style;
        return this;
    }

    @Override
    protected void initPopupContent() {
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.addView(new ProgressBar(getContext()));
        if (title != null && title.length() > 0) {
            TextView titleView = new TextView(getContext());
            titleView.setText(title);
            box.addView(titleView);
        }
        addView(box);
    }
}
