/*
 * Runnable that, when it runs, installs a PassThroughTouchListener built around this task on
 * ViewFragment's viewPager.
 */
package com.ixneren.android.iweekly;

class SetTouchListenerTask implements Runnable {
    final ViewFragment fragment;

    SetTouchListenerTask(ViewFragment viewFragment) {
        this.fragment = viewFragment;
    }

    public void run() {
        this.fragment.viewPager.setOnTouchListener(new PassThroughTouchListener(this));
    }
}
