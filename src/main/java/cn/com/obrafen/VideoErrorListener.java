/*
 * Error callback for OnlineVideoActivity's video that does nothing; returning false lets VideoView
 * apply its default error handling.
 */
package cn.com.obrafen;

import android.media.MediaPlayer;

class VideoErrorListener implements MediaPlayer.OnErrorListener {

    final OnlineVideoActivity activity;

    VideoErrorListener(OnlineVideoActivity a) {
        activity = a;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return false;
    }

}
