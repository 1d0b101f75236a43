package cn.com.obrafen;

import android.media.AudioManager;

class AudioFocusListener implements android.media.AudioManager.OnAudioFocusChangeListener {
    final MusicService musicService;

    AudioFocusListener(MusicService musicService) {
        this.musicService = musicService;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        switch (focusChange) {
            // A permanent focus loss. The shared player is released and nulled, but only
            // when releaseOnFocusLoss is set.
            case AudioManager.AUDIOFOCUS_LOSS:
                if (MusicService.mediaPlayer != null && musicService.releaseOnFocusLoss) {
                    MusicService.mediaPlayer.release();
                    MusicService.mediaPlayer = null;
                    musicService.releaseOnFocusLoss = true;
                }
                break;
            // A transient loss. Playback pauses and is not resumed here.
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                if (MusicService.mediaPlayer != null && MusicService.mediaPlayer.isPlaying()) {
                    MusicService.mediaPlayer.pause();
                    return;
                }
                break;
            // Ducking and focus gains are ignored.
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
            default:
                return;
        }
    }
}
