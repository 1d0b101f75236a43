package com.ixneren.android.iweekly;

class SplashAdapterCallback extends b.j.a.c_2 {
    final SplashActivity activity;

    SplashAdapterCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d(b.j.a.a_2 adapter) {
        // Continues only while the activity is still running.
        if (activity.running) {
            activity.initAndDelay();
        }
    }
}
