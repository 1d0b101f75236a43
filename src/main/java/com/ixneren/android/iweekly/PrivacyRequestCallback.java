/*
 * Receives the privacy settings response for SplashActivity2 as a string through OkGo. On success
 * the body is parsed into a UserPrivacyEntry and passed to showPrivacy; errors only reach the base
 * handler.
 */
package com.ixneren.android.iweekly;

import cn.com.obrafen.model.UserPrivacyEntry;
import cn.com.drararel.util.Logger;

import com.google.gson.Gson;

class PrivacyRequestCallback extends com.lzy.okgo.callback.StringCallback {
    final SplashActivity2 activity;

    PrivacyRequestCallback(SplashActivity2 splashActivity) {
        this.activity = splashActivity;
    }

    public void onError(com.lzy.okgo.model.Response<String> response) {
        super.onError(response);
    }

    /**
     * Logs the value from response.body() and parses it with Gson into a UserPrivacyEntry for
     * SplashActivity2.showPrivacy.
     */
    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
        Logger.debug("privacy", response.body());
        // An empty body makes Gson return null, which is passed to showPrivacy unchanged.
        this.activity.showPrivacy(new Gson().fromJson(response.body(), UserPrivacyEntry.class));
    }
}
