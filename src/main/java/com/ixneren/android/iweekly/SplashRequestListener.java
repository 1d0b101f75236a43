/*
 * Animator update listener that reads each animated value as an integer only while the splash
 * activity is running.
 */
package com.ixneren.android.iweekly;

class SplashRequestListener implements com.nineoldandroids.animation.ValueAnimator.AnimatorUpdateListener {

    final SplashActivity activity;

    SplashRequestListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(com.nineoldandroids.animation.ValueAnimator request) {
        // The instanceof check guards the cast, so non-integer values are ignored.
        if (activity.running && request.getAnimatedValue() instanceof Integer) {
            int resourceId = (Integer) request.getAnimatedValue();
        }
    }
}
