/*
 * Wraps ItemTouchHelper so that callers pass only a listener. The private constructor builds the
 * DragSortCallback once and keeps it, so the two setters change the same callback that the helper
 * consults.
 */
package com.ixneren.android.iweekly.helper;

import androidx.recyclerview.widget.ItemTouchHelper;

/**
 * ItemTouchHelper over a DragSortCallback, with its drag and swipe switches.
 */
public class ItemTouchHelperCallback extends ItemTouchHelper {

    private final DragSortCallback callback;

    public ItemTouchHelperCallback(DragSortCallback.DragSortListener listener) {
        this(new DragSortCallback(listener));
    }

    private ItemTouchHelperCallback(DragSortCallback callback) {
        super(callback);
        this.callback = callback;
    }

    public void setDragEnable(boolean dragEnable) {
        callback.setDragEnable(dragEnable);
    }

    public void setSwipeEnable(boolean swipeEnable) {
        callback.setSwipeEnable(swipeEnable);
    }
}
