/*
 * When the user finishes dragging the progress bar, seeks playback to that point and resumes it;
 * progress set from code is left alone.
 */
package cn.com.obrafen;

import android.widget.SeekBar;

class ProgressSeekBarListener implements android.widget.SeekBar.OnSeekBarChangeListener {
    final MusicActivity activity;

    ProgressSeekBarListener(MusicActivity musicactivity) {
        activity = musicactivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {
        // Records whether the latest change came from touch, so onStopTrackingTouch can ignore
        // updates made by the handler.
        activity.fromUser = fromUser;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekbar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekbar) {
        if (activity.fromUser) {
            int i = seekbar.getProgress();
            if (activity.musicBinder != null) {
                // Seeking also resumes a paused track and switches the icon to play.
                activity.musicBinder.seekTo(i);
                activity.musicBinder.resume();
                activity.playButton.setImageResource(R.drawable.music_play);
            }
        }
    }
}
