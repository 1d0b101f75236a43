/*
 * Network callback that passes errors to the StringCallback default handling and ignores
 * successful responses; it keeps the fragment reference but does not use it.
 */
package com.ixneren.android.iweekly;

class SubscriptionLoadCallback extends com.lzy.okgo.callback.StringCallback {
  final SubscriptionListFragment fragment;

  SubscriptionLoadCallback(SubscriptionListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onError(com.lzy.okgo.model.Response<String> response) {
    super.onError(response);
  }

  @Override
  public void onSuccess(com.lzy.okgo.model.Response<String> response) {
  }
}
