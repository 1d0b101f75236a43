/*
 * Opens the privacy page in the in-app viewer when tapped. The live address is used when
 * checkNetwork reports a connection; otherwise CacheFileUtil supplies a locally cached copy. The
 * last argument is always an empty string.
 */
package com.ixneren.android.iweekly;

import android.view.View;

import cn.com.obrafen.request.RequestUrls;
import cn.com.obrafen.util.CacheFileUtil;
import cn.com.obrafen.util.EntryNavigator;
import cn.com.drararel.util.ToastUtils;

class AccountClickListener implements View.OnClickListener {
  final MoreMenuClickListener owner;

  AccountClickListener(MoreMenuClickListener owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    if (ToastUtils.checkNetwork(owner.activity.context)) {
      EntryNavigator.openUrl(owner.activity.context, RequestUrls.getPrivacyUrl(), "");
    } else {
      EntryNavigator.openUrl(owner.activity.context,
          CacheFileUtil.getPrivacyUrl(owner.activity.context), "");
    }
  }
}
