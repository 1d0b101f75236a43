package com.ixneren.android.iweekly.session;

import com.ixneren.android.iweekly.util.PreferenceStore;

/**
 * The signed-in user's session token, as the log-in stored it ("token"); empty when signed out.
 */
public class SessionHelper {

    public static String getToken() {
        return PreferenceStore.getString("token", "");
    }

    public static void saveToken(String token) {
        PreferenceStore.putString("token", token);
    }
}
