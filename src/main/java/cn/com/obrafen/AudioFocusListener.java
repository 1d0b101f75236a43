package cn.com.obrafen;

import android.media.AudioManager;

class AudioFocusListener implements android.media.AudioManager.OnAudioFocusChangeListener {
    final MusicService musicService;

    AudioFocusListener(MusicService musicService2) {
        musicService = musicService2;
    }

    @Override
    public void onAudioFocusChange(int i) {
        switch (i) {
            // -1 is a permanent focus loss. The shared player is released and nulled, but only
            // when releaseOnFocusLoss is set.
            case -1:
                if (MusicService.mediaPlayer != null && musicService.releaseOnFocusLoss) {
                    MusicService.mediaPlayer.release();
                    MusicService.mediaPlayer = null;
                    musicService.releaseOnFocusLoss = true;
                }
                break;
            // -2 is a transient loss. Playback pauses and is not resumed here.
            case -2:
                if (MusicService.mediaPlayer != null && MusicService.mediaPlayer.isPlaying()) {
                    MusicService.mediaPlayer.pause();
                    return;
                }
                break;
            // -3 (ducking) and focus gains are ignored.
            case -3:
            default:
                return;
        }
    }
}
