/*
 * When run, restarts automatic scrolling on the view fragment held by the given web listener.
 */
package com.ixneren.android.iweekly;

class ViewFragmentDelayRunnable implements Runnable {
    final ViewFragmentWebListener listener;

    ViewFragmentDelayRunnable(ViewFragmentWebListener viewFragmentWebListener) {
        this.listener = viewFragmentWebListener;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.listener.owner.startAutoScroll();
    }
}
