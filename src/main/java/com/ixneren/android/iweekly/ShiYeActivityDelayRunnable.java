/*
 * When run, restarts the ShiYe activity's auto-play through the activity held by the given web
 * listener.
 */
package com.ixneren.android.iweekly;

class ShiYeActivityDelayRunnable implements Runnable {
    final ShiYeWebListener listener;

    ShiYeActivityDelayRunnable(ShiYeWebListener shiYeWebListener) {
        this.listener = shiYeWebListener;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.listener.activity.startAutoPlay();
    }
}
