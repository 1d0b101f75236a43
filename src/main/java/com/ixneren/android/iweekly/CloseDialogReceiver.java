package com.ixneren.android.iweekly;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hears the system close its dialogs. When that is because the home key was pressed, the app
 * goes to the background, so MainActivity shows its full-screen ad when it is restarted (advPending).
 */
class CloseDialogReceiver extends BroadcastReceiver {
    final MainActivity activity;

    CloseDialogReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("homekey".equals(intent.getStringExtra("reason"))) {
            activity.advPending = true;
        }
    }
}
