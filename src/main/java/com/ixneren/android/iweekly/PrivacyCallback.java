/*
 * Handles the reply to the privacy query by logging the raw body, parsing it with Gson into a
 * UserPrivacyEntry and passing that entry to the activity to show its privacy dialog.
 */
package com.ixneren.android.iweekly;

import cn.com.obrafen.model.UserPrivacyEntry;
import cn.com.drararel.util.Logger;

import com.google.gson.Gson;

class PrivacyCallback extends com.lzy.okgo.callback.StringCallback {

    final MainActivity2 activity;

    PrivacyCallback(MainActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<String> response) {
        // Errors go only to the base class, so no dialog is shown when the request fails.
        super.onError(response);
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
        Logger.info("privacy", response.body());
        Gson gson = new Gson();
        // Fields missing from the JSON stay at their defaults in the parsed entry.
        UserPrivacyEntry userPrivacyEntry = gson.fromJson(response.body(), UserPrivacyEntry.class);
        this.activity.showPrivacyDialog(userPrivacyEntry);
    }
}
