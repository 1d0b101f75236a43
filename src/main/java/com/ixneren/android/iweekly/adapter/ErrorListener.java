/*
 * Absorbs MediaPlayer errors by returning true, which marks each error as handled so the player
 * does not go on to call its completion listener.
 */
package com.ixneren.android.iweekly.adapter;

import android.media.MediaPlayer;

class ErrorListener implements MediaPlayer.OnErrorListener {
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return true;
    }


    final VideoPlayRunnable host;

    ErrorListener(VideoPlayRunnable host) {
        this.host = host;
    }
}
