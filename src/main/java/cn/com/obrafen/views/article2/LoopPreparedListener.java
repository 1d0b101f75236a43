/*
 * Once the media player is prepared, starts playback and then turns on looping, so the media
 * repeats without end.
 */
package cn.com.obrafen.views.article2;

import android.media.MediaPlayer;

class LoopPreparedListener implements MediaPlayer.OnPreparedListener {
    final MediaRenderer owner;

    LoopPreparedListener(MediaRenderer owner) {
        this.owner = owner;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        player.start();
        player.setLooping(true);
    };
}
