/*
 * Runnable for SplashActivity whose whole effect is one settings event call. It changes no state
 * of the activity it holds.
 */
package com.ixneren.android.iweekly;

class SplashDelayTask2 implements Runnable {
    final SplashActivity activity;

    SplashDelayTask2(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    /**
     * When run, passes "delay" to MyApplication.appSettings.onEvent.
     */
    public void run() {
        MyApplication.appSettings.onEvent("delay");
    }
}
