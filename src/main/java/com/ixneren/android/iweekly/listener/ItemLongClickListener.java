package com.ixneren.android.iweekly.listener;

import android.view.View;

/**
 * A long press on a list row (view: the row's view, for anchoring a menu).
 */
public interface ItemLongClickListener<T> {
    void onItemLongClick(T item, View view);
}
