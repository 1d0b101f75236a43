/*
 * Refreshes the main activity's player view on the looper thread whenever a message arrives; the
 * message's what code and payload are ignored.
 */
package com.ixneren.android.iweekly;

import android.os.Handler;
import android.os.Message;

class MainActivityHandler extends Handler {
    final MainActivity activity;

    MainActivityHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.os.Handler
    public void handleMessage(Message msg) {
        // playerView may not exist yet, so the update is skipped instead of throwing.
        if (this.activity.playerView != null) {
            this.activity.playerView.update();
        }
    }
}
