package com.ixneren.android.iweekly;

/**
 * Keeps the fragment but does nothing of its own. onError only calls super and onSuccess is empty.
 */
class SubscriptionRequestCallback2 extends com.lzy.okgo.callback.StringCallback {
    final SubscriptionListFragment fragment;

    SubscriptionRequestCallback2(SubscriptionListFragment subscriptionListFragment) {
        fragment=subscriptionListFragment;
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<String> response) {
        super.onError(response);
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<String> response) {

    }
}
