/*
 * Audio-focus listener tied to an article activity. Every focus change it receives leaves state
 * unchanged.
 */
package cn.com.obrafen;

import android.media.AudioManager;

class AudioFocusListener2 implements AudioManager.OnAudioFocusChangeListener {
    private final CommonArticleActivity activity;

    AudioFocusListener2(CommonArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {

    }
}
