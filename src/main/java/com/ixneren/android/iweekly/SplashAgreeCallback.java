/*
 * Response handler for the privacy-agreement request. On success it logs the body, starts
 * SplashActivity and finishes SplashActivity2. On error only the base callback runs, so no screen
 * change happens.
 */
package com.ixneren.android.iweekly;

import android.content.Intent;

import cn.com.drararel.util.Logger;

class SplashAgreeCallback extends com.lzy.okgo.callback.StringCallback {
    SplashActivity2 activity;
    SplashAgreeCallback(SplashActivity2 activity) {
        this.activity=activity;
    }
    @Override
    public void onError(com.lzy.okgo.model.Response<String> response) {
        super.onError(response);
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
        Logger.debug("privacy agree","success = "+response.body());
        Intent readintent = new Intent(activity.context, SplashActivity.class);
        activity.startActivity(readintent);
        // finish() follows startActivity so this screen is removed from the back stack.
        activity.finish();
    }
}
