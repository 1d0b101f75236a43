package cn.com.obrafen.views.video;

import android.media.AudioManager;

/** When another app takes the sound (a call, music), the article video pauses. */
class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    final VideoController controller;

    AudioFocusListener(VideoController controller) {
        this.controller = controller;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            if (controller.getState() == VideoController.STATE_PLAYING) {
                controller.pause(false);
            }
        }
    }
}
