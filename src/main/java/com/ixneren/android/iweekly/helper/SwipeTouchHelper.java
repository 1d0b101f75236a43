/*
 * An ItemTouchHelper that keeps the Callback it was built with, so callers can read it back
 * through getCallback().
 */
package com.ixneren.android.iweekly.helper;

import androidx.recyclerview.widget.ItemTouchHelper;

public class SwipeTouchHelper extends ItemTouchHelper {

    private Callback mCallback;

    public SwipeTouchHelper(Callback callback) {
        super(callback);
        mCallback = callback;
    }

    /**
     * 获取到构造函数中的 Callback
     */
    public Callback getCallback() {
        return mCallback;
    }
}
