// Stand-in for the app's one-tap login (the operator one-tap login SDK is not served here). The
// service is not rebuilt: every authorisation reports that one-tap login is not available.
package com.ixneren.android.iweekly.auth;

import android.app.Activity;

public class ThirdPartyAuth {
    public interface AuthCallback {
        void onSuccess(String loginToken);

        void onFailure(int code, String msg);
    }

    public static void authorize(Activity activity, AuthCallback callback) {
        callback.onFailure(-1, "one-tap login is not available");
    }
}
