package com.ixneren.android.iweekly.callback;

/**
 * What a list adapter hands back to its screen: the item a row was tapped for, or another value.
 */
public interface AdapterCallback {

    /** A row was tapped; obj is its item. */
    default void onItemClick(Object obj) {
    }

    default void onCallback(Object otherPar) {
    }
}
