/*
 * Text view that always reports itself as focused and clickable, so TextView behavior gated on
 * focus, such as marquee scrolling, runs without the view holding real focus.
 */
package com.ixneren.android.iweekly.ui.weight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MarqueeTextView extends AppCompatTextView {
    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
    /**
     * Reported clickable regardless of the XML attribute or setClickable.
     */
    @Override
    public boolean isClickable() {
        return true;
    }
}
