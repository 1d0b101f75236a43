package com.ixneren.android.iweekly;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hears the system close its dialogs. When that is because the home key was pressed, the app
 * goes to the background, so MainActivity2 shows its full-screen ad when it is restarted (advPending).
 */
class CloseSystemDialogsReceiver extends BroadcastReceiver {
    final MainActivity2 activity;

    CloseSystemDialogsReceiver(MainActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("homekey".equals(intent.getStringExtra("reason"))) {
            activity.advPending = true;
        }
    }
}
