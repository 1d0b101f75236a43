/*
 * Completion callback the controller attaches during setup; it takes no action, and playback is
 * set to loop once prepared.
 */
package cn.com.obrafen.views.video;

import android.media.MediaPlayer;

class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    final VideoController controller;

    VideoCompletionListener(VideoController controller) {
        this.controller = controller;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
    }
}
