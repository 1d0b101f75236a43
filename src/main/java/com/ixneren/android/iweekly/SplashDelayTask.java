/*
 * Runnable that moves from the splash screen to the main screen when it is posted to run.
 */
package com.ixneren.android.iweekly;

class SplashDelayTask implements Runnable {

    final SplashActivity activity;

    SplashDelayTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.navigateToMain();
    }
}
