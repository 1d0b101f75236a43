/*
 * Runnable that, when run, calls scheduleAutoScroll on the ShiYeFragmentView2 it was given.
 */
package com.ixneren.android.iweekly;

class ShiYeRefreshRunnable implements Runnable {
    final ShiYeFragmentView2 fragment;

    ShiYeRefreshRunnable(ShiYeFragmentView2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.scheduleAutoScroll();
    }
}
