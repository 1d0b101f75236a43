/*
 * Runnable that, when run, restarts FragmentView's automatic scrolling through startAutoScroll.
 */
package com.ixneren.android.iweekly;

class FragmentRefreshTask implements Runnable {
    final FragmentView view;

    FragmentRefreshTask(FragmentView viewFragment) {
        this.view = viewFragment;
    }

    public void run() {
        this.view.startAutoScroll();
    }
}
