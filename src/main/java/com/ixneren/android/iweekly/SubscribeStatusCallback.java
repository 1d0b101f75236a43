/*
 * Reads a JSON response and, when it contains "status", stores that string under "status" in
 * MainActivity2's marqueePreferences.
 */
package com.ixneren.android.iweekly;

import android.text.TextUtils;

import org.json.JSONObject;

class SubscribeStatusCallback extends com.lzy.okgo.callback.StringCallback {
    final MainActivity2 activity;

    SubscribeStatusCallback(MainActivity2 mainActivity2) {
        this.activity = mainActivity2;
    }

    public void onError(com.lzy.okgo.model.Response<String> response) {
        super.onError(response);
    }

    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
        // Any failure, including malformed JSON or a null body, is caught and printed, and the
        // stored value stays unchanged.
        try {
            if (!TextUtils.isEmpty(response.body().toString())) {
                JSONObject json = new JSONObject(response.body().toString());
                if (json.has("status")) {
                    String status = json.getString("status");
                    // commit() writes synchronously on the callback's thread.
                    this.activity.marqueePreferences.edit().putString("status", status).commit();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
