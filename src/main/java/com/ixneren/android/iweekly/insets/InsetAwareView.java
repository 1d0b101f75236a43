package com.ixneren.android.iweekly.insets;

/**
 * A layout that pads itself for the system bars and paints their background colours.
 */
public interface InsetAwareView {
    void setStatusBarColor(int color);

    void setNavigationBarColor(int color);
}
