/*
 * Swallows video playback errors: every error is reported as handled.
 */
package cn.com.obrafen.views.article2;

import android.media.MediaPlayer;

class VideoErrorListener implements MediaPlayer.OnErrorListener {
    final ArticleItemBinder owner;

    VideoErrorListener(ArticleItemBinder owner) {
        this.owner = owner;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning true keeps MediaPlayer from calling the completion listener next.
        return true;
    }
}
