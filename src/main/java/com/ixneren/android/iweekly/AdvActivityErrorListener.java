/*
 * Absorbs every MediaPlayer error on the advertisement screen. Returning true tells the player the
 * error was handled, so the player does not go on to call its completion listener.
 */
package com.ixneren.android.iweekly;

import android.media.MediaPlayer;

class AdvActivityErrorListener implements MediaPlayer.OnErrorListener {
    final AdvMessageHandler handler;

    AdvActivityErrorListener(AdvMessageHandler advMessageHandler) {
        this.handler = advMessageHandler;
    }

    @Override // android.media.MediaPlayer.OnErrorListener
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return true;
    }
}
