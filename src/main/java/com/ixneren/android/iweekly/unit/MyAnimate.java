/*
 * Slides a view horizontally from startX to endX, using absolute pixel offsets, over 250 ms, and
 * leaves the view at its end offset.
 */
package com.ixneren.android.iweekly.unit;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class MyAnimate {
    public static void startTranslateAnimation(View view, int startX, int endX) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.ABSOLUTE, startX, Animation.ABSOLUTE, endX, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
        animation.setDuration(250);// 动画时间
        // Without fill-after, the view would jump back to its start offset once the animation
        // finishes.
        animation.setFillAfter(true);
        view.startAnimation(animation); // 开始动画
    }
}
