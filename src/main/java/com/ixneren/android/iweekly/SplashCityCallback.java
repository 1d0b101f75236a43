/*
 * Handles the reply to a client location lookup: it reads the client IP from the JSON field
 * "query" and the city from "city", saves the city in preferences and puts both into static fields
 * on the common application.
 */
package com.ixneren.android.iweekly;

import android.text.TextUtils;

import cn.com.obrafen.CommonApplication;
import com.ixneren.android.iweekly.util.PreferenceStore;

import org.json.JSONException;
import org.json.JSONObject;

class SplashCityCallback extends com.lzy.okgo.callback.StringCallback {

    final SplashActivity activity;

    SplashCityCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<String> response) {
        super.onError(response);
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
        // An empty body is skipped, so previously stored values stay.
        if (!TextUtils.isEmpty(response.body())) {
            String result =  response.body();
            try {
                JSONObject jsonObject = new JSONObject(result);
                // optString returns an empty string for a missing key, so a reply without these
                // fields stores empty values.
                String cip = jsonObject.optString("query");
                String city = jsonObject.optString("city");
                // The IP is printed to standard output.
                System.out.println("cip=" + cip);
                PreferenceStore.putString("city", city);
                CommonApplication.clientIp = cip;
                CommonApplication.city = city;

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
