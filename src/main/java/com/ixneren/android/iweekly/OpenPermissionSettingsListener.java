package com.ixneren.android.iweekly;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * "Go" of the dialog shown after the camera permission was denied for good: opens the app's
 * page of the system settings, where the user can grant it by hand.
 */
class OpenPermissionSettingsListener implements DialogInterface.OnClickListener {
    final MainActivity2 activity;

    OpenPermissionSettingsListener(MainActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
