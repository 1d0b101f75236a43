package com.ixneren.android.iweekly.listener;

/**
 * Told when a parent fragment becomes visible or hidden, so its children can follow.
 */
public interface FragmentVisibilityListener {
    void onParentVisibilityChanged(boolean isVisibleToUser);
}
