/*
 * Opens the agreement page when tapped. It uses the live address from RequestUrls when
 * checkNetwork reports a connection; otherwise it uses the copy CacheFileUtil provides from local
 * storage.
 */
package com.ixneren.android.iweekly;

import android.view.View;

import cn.com.obrafen.request.RequestUrls;
import cn.com.obrafen.util.CacheFileUtil;
import cn.com.obrafen.util.EntryNavigator;
import cn.com.drararel.util.ToastUtils;

class SecondaryAccountClickListener implements View.OnClickListener {
  final MoreMenuClickListener owner;

  SecondaryAccountClickListener(MoreMenuClickListener owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    if (ToastUtils.checkNetwork(owner.activity.context)) {
      EntryNavigator.openUrl(owner.activity.context, RequestUrls.getAgreementUrl(), "");
    } else {
      EntryNavigator.openUrl(owner.activity.context,
          CacheFileUtil.getAgreementUrl(owner.activity.context), "");
    }
  }
}
