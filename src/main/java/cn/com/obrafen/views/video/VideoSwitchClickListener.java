/*
 * Click handler for the switch icon that advances the controller's state: paused resumes through
 * play, idle starts the view directly, and playing pauses while keeping the video visible.
 */
package cn.com.obrafen.views.video;

import android.view.View;
import android.widget.VideoView;

class VideoSwitchClickListener implements View.OnClickListener {
    final VideoController controller;
    final VideoView videoView;

    VideoSwitchClickListener(VideoController controller, VideoView videoView) {
        this.controller = controller;
        this.videoView = videoView;
    }

    @Override
    public void onClick(View v) {
        if (controller.state == VideoController.STATE_PAUSED) {
            controller.play();
        } else if (controller.state == VideoController.STATE_IDLE) {
            // Unlike play, this path skips the music-service check and leaves the cover views as
            // they are.
            videoView.start();
            controller.state = VideoController.STATE_PLAYING;
            controller.updateSwitchIcon();
        } else if (controller.state == VideoController.STATE_PLAYING) {
            controller.pause(false);
        }
    }
}
