/*
 * Delayed task posted by the controller after playback starts; it hides the switch icon only if
 * the controller is still playing when it runs.
 */
package cn.com.obrafen.views.video;

import android.view.View;
import android.widget.ImageView;

class HideImageRunnable implements Runnable {
    final VideoController controller;
    final ImageView imageView;

    HideImageRunnable(VideoController controller, ImageView imageView) {
        this.controller = controller;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        if (controller.state == VideoController.STATE_PLAYING) {
            imageView.setVisibility(View.GONE);
        }
    }
}
