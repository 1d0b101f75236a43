/*
 * Marks every media player error as handled by returning true, so Android does not then call the
 * player's completion listener.
 */
package cn.com.obrafen.views.article2;

import android.media.MediaPlayer;

class ErrorIgnoringListener implements MediaPlayer.OnErrorListener {
    final MediaRenderer owner;

    ErrorIgnoringListener(MediaRenderer owner) {
        this.owner = owner;
    }

    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        return true;
    }
}
