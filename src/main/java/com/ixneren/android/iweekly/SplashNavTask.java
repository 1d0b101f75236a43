/*
 * Runnable that, like the delay task, sends the splash screen on to the main screen.
 */
package com.ixneren.android.iweekly;

class SplashNavTask implements Runnable {
    final SplashActivity activity;

    SplashNavTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.navigateToMain();
    }
}
