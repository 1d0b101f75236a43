/*
 * When the splash animation ends, continues startup through initAndDelay, but only while the
 * activity is still running.
 */
package com.ixneren.android.iweekly;

class SplashAdapterCallback extends com.nineoldandroids.animation.AnimatorListenerAdapter {
    final SplashActivity activity;

    SplashAdapterCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(com.nineoldandroids.animation.Animator adapter) {
        // The running check stops startup from continuing after the splash screen has been left.
        if (activity.running) {
            activity.initAndDelay();
        }
    }
}
