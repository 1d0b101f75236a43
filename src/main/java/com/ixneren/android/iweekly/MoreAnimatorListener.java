package com.ixneren.android.iweekly;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** When the more menu has slid out, the menu and its mask leave the screen. */
class MoreAnimatorListener extends AnimatorListenerAdapter {
    final MainActivity activity;

    MoreAnimatorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.rootLayout.removeView(activity.moreView);
        activity.rootLayout.removeView(activity.moreMaskView);
    }
}
