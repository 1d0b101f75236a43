/*
 * Handles any broadcast it is registered for by posting an empty message with code 0 to the main
 * activity's handler. The Intent's action and extras are never examined.
 */
package com.ixneren.android.iweekly;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MainActivityReceiver extends BroadcastReceiver {
    final MainActivity activity;

    MainActivityReceiver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        // Posting the message defers the work to the handler's thread instead of doing it inside
        // onReceive.
        this.activity.handler.sendEmptyMessage(0);
    }
}
