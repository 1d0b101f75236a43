/*
 * After an ad animation ends, this listener posts message 100 to the activity's animHandler with a
 * one-second delay.
 */
package cn.com.obrafen;

import android.view.animation.Animation;

class AnimationDelayListener implements Animation.AnimationListener {
    private final CommonAdvActivity activity;

    AnimationDelayListener(CommonAdvActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The handler, not this listener, decides what message 100 does.
        activity.animHandler.sendEmptyMessageDelayed(100, 1000);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
