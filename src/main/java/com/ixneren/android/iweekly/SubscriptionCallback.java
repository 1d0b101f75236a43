/*
 * OkGo string callback for SubscriptionListFragment. Errors go to the base StringCallback
 * handling, and a successful reply leaves the fragment unchanged.
 */
package com.ixneren.android.iweekly;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

class SubscriptionCallback extends StringCallback {
    final SubscriptionListFragment fragment;

    SubscriptionCallback(SubscriptionListFragment fragment) {
        this.fragment = fragment;
    }

    public void onError(Response<String> response) {
        super.onError(response);
    }

    public void onSuccess(Response<String> response) {
    }
}
