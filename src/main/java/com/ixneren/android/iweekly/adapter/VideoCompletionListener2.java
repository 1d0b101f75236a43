/*
 * Completion callback that VideoStartTask attaches; it takes no action when playback ends.
 */
package com.ixneren.android.iweekly.adapter;

import android.media.MediaPlayer;

class VideoCompletionListener2 implements MediaPlayer.OnCompletionListener {
    final VideoStartTask owner;

    VideoCompletionListener2(VideoStartTask owner) {
        this.owner = owner;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
    }
}
