package com.ixneren.android.iweekly.listener;

/**
 * A tap on a list row.
 */
public interface ItemClickListener<T> {
    void onItemClick(T item);
}
