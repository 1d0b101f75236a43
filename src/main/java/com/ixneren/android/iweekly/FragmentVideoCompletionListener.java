/*
 * When the fragment's video finishes, clears its playing flag and restarts the auto scroll that
 * playback had paused.
 */
package com.ixneren.android.iweekly;

import android.media.MediaPlayer;

class FragmentVideoCompletionListener implements MediaPlayer.OnCompletionListener {
    final FragmentView view;

    FragmentVideoCompletionListener(FragmentView view) {
        this.view = view;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        view.videoPlaying = false;
        view.startAutoScroll();
    }
}
