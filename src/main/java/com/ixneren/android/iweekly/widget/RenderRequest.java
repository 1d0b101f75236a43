package com.ixneren.android.iweekly.widget;

/** Run on the GL thread after a touch: asks the panorama view to draw a new frame. */
class RenderRequest implements Runnable {
    final PanoramaSurfaceView view;

    RenderRequest(PanoramaSurfaceView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.requestRender();
    }
}
