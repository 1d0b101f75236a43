// Stand-in for XPopup (com.lxj.xpopup, not served): an attached popup drawn as a bubble;
// the bubble colour and radius are applied to the popup background.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

public class BubbleAttachPopupView extends AttachPopupView {

    private final GradientDrawable bubble = new GradientDrawable();

    public BubbleAttachPopupView(Context context) {
        super(context);
        setBackground(bubble);
    }

    public BubbleAttachPopupView setBubbleBgColor(int color) {
        bubble.setColor(color);
        return this;
    }

    public BubbleAttachPopupView setBubbleRadius(int radius) {
        bubble.setCornerRadius(radius);
        return this;
    }

    public BubbleAttachPopupView setBubbleShadowColor(int color) {
        return this;
    }

    public BubbleAttachPopupView setBubbleShadowSize(int size) {
        return this;
    }

    public BubbleAttachPopupView setArrowWidth(int width) {
        return this;
    }

    public BubbleAttachPopupView setArrowHeight(int height) {
        return this;
    }

    public BubbleAttachPopupView setArrowRadius(int radius) {
        return this;
    }
}
