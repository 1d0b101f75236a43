/*
 * Error callback that VideoStartTask attaches. Returning true marks the error as handled, so
 * VideoView shows no error dialog and does not call the completion listener.
 */
package com.ixneren.android.iweekly.adapter;

import android.media.MediaPlayer;

class VideoErrorListener2 implements MediaPlayer.OnErrorListener {
    final VideoStartTask owner;

    VideoErrorListener2(VideoStartTask owner) {
        this.owner = owner;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return true;
    }
}
