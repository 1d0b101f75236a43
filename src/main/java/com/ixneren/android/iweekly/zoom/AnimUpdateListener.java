/*
 * Applies each animation frame to the view as a relative zoom around one fixed focus point.
 */
package com.ixneren.android.iweekly.zoom;

import com.nineoldandroids.animation.ValueAnimator;

/**
 * 缩放动画过程监听
 */
class AnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    AnimUpdateListener(final ZoomImageView view, final float focusX, final float focusY) {
        this.view = view;
        this.focusX = focusX;
        this.focusY = focusY;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator l) {
        float value = (java.lang.Float) l.getAnimatedValue();
        // Animated values are absolute scales, but scaleAround multiplies the current matrix, so
        // each value is divided by the previous one: going from 1 to 1.5 gives a factor of 1.5,
        // then 1.5 to 2 gives about 1.33, for a total of 2.
        float scaleFactor = value / view.animStartScale;
        view.scaleAround(scaleFactor, focusX, focusY);
        view.setImageMatrix(view.matrix);
        // 保存每次的缩放倍数
        view.animStartScale = value;
    }

    final ZoomImageView view;
    final float focusX;
    final float focusY;
}
