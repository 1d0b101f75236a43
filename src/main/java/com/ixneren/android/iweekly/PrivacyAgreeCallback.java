/*
 * Callback for the request that records the user's privacy consent; a successful reply is only
 * logged, and errors go to the base callback's handling.
 */
package com.ixneren.android.iweekly;

import cn.com.drararel.util.Logger;

class PrivacyAgreeCallback extends com.lzy.okgo.callback.StringCallback {

    final MainActivity2 activity;

    PrivacyAgreeCallback(MainActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<String> response) {
        super.onError(response);
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
        // The reply body is not parsed; nothing on the activity changes here.
        String result = response.body();
        Logger.info("privacy agree", "success = " + result);
    }
}
