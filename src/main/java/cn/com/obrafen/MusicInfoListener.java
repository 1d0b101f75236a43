/*
 * Info callback for a PlaybackHelper's player that handles no info events; returning false marks
 * each one as not handled.
 */
package cn.com.obrafen;

import android.media.MediaPlayer;

class MusicInfoListener implements MediaPlayer.OnInfoListener {

    final MusicService.PlaybackHelper outer;

    MusicInfoListener(MusicService.PlaybackHelper paramPlaybackHelper) {
        outer = paramPlaybackHelper;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        return false;
    }

}
