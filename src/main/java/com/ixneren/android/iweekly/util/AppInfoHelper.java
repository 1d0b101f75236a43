package com.ixneren.android.iweekly.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * The app's version name and the phone model, sent with the AI requests.
 */
public class AppInfoHelper {

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }
}
