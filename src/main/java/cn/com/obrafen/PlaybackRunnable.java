/*
 * Runnable that moves a PlaybackHelper on to its next track by calling playNext when it runs.
 */
package cn.com.obrafen;

class PlaybackRunnable implements Runnable {

    final MusicService.PlaybackHelper outer;

    PlaybackRunnable(MusicService.PlaybackHelper paramPlaybackHelper) {
        outer = paramPlaybackHelper;
    }

    @Override
    public void run() {
        outer.playNext();
    }

}
