package com.ixneren.android.iweekly.ui.weight;

import androidx.recyclerview.widget.ItemTouchHelper;

/**
 * ItemTouchHelper that keeps the callback it was made with, so subclasses can reach it.
 */
public class YolandaItemTouchHelper extends ItemTouchHelper {

    private final Callback callback;

    public YolandaItemTouchHelper(Callback callback) {
        super(callback);
        this.callback = callback;
    }

    public Callback getCallback() {
        return callback;
    }
}
