/*
 * Finishes a zoom animation: it clears the view's animating flag so touches are handled again and,
 * when built with isRestore true, snaps the view back to its base matrix.
 */
package com.ixneren.android.iweekly.zoom;

/**
 * 缩放动画监听
 */
class AnimEndListener extends com.nineoldandroids.animation.AnimatorListenerAdapter {

    AnimEndListener(final ZoomImageView view, final boolean isRestore) {
        this.view = view;
        resetOnEnd = isRestore;
    }

    @Override
    public void onAnimationEnd(com.nineoldandroids.animation.Animator l) {
        view.animating = false;
        if (resetOnEnd) {
            view.resetMatrix();
        }
    }

    final boolean resetOnEnd;
    final ZoomImageView view;
}
