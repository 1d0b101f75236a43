package cn.com.obrafen.views.video;

import android.media.MediaPlayer;
import android.net.Uri;

import cn.com.obrafen.views.widget.FullScreenVideoView;
import cn.com.drararel.util.ResourceIds;

/**
 * Runs on a playback error. On the first error it drops any cached copy for the link and reloads the
 * video from the network URL; a later error is left unhandled so it is reported.
 */
class VideoErrorListener implements MediaPlayer.OnErrorListener {
    final VideoController controller;
    final String videoUrl;
    final FullScreenVideoView videoView;
    private boolean retried;

    VideoErrorListener(VideoController controller, String videoUrl, FullScreenVideoView videoView) {
        this.controller = controller;
        this.videoUrl = videoUrl;
        this.videoView = videoView;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (retried) {
            return false;
        }
        retried = true;
        ResourceIds.removeCache(videoUrl);
        videoView.setVideoURI(Uri.parse(videoUrl));
        // Returning true marks the error as handled, so the completion listener is not called for
        // it.
        return true;
    }
}
