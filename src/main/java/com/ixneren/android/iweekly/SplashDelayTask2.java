package com.ixneren.android.iweekly;

class SplashDelayTask2 implements Runnable {
    final SplashActivity activity;

    SplashDelayTask2(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    /**
     * When run, passes "delay" to MyApplication.appSettings.handle.
     */
    public void run() {
        MyApplication.appSettings.handle("delay");
    }
}
