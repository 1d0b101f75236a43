package com.ixneren.android.iweekly.zoom;

/**
 * 缩放动画监听
 */
class AnimEndListener extends b.j.a.c_2 {

    AnimEndListener(final ZoomImageView view, final boolean isRestore) {
        this.view = view;
        resetOnEnd = isRestore;
    }

    @Override
    public void d(b.j.a.a_2 l) {
        view.animating = false;
        if (resetOnEnd) {
            view.resetMatrix();
        }
    }

    final boolean resetOnEnd;
    final ZoomImageView view;
}
