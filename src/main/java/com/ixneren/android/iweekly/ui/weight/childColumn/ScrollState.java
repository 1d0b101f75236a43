package com.ixneren.android.iweekly.ui.weight.childColumn;

/**
 * Scroll states are plain int constants 0 to 2, so any int can be passed where a state is
 * expected.
 */
public interface ScrollState {

    /**
     * The view is not scrolling.
     */
    public static final int SCROLL_STATE_IDLE = 0;
    /**
     * The user is scrolling using touch, and their finger is still on the screen
     */
    public static final int SCROLL_STATE_DRAGGING = 1;
    /**
     * The user had previously been scrolling using touch and had performed a fling.
     * The animation is  now coasting to a stop
     */
    public static final int SCROLL_STATE_SETTLING = 2;
}
