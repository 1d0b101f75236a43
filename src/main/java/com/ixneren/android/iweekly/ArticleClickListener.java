/*
 * Click listener that opens the share sheet for the one article captured at construction, using
 * the host fragment's activity and a fixed trailing argument of 0.
 */
package com.ixneren.android.iweekly;

import android.view.View;

import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.share.ShareLauncher;

class ArticleClickListener implements View.OnClickListener {
  final ShiYeFragmentView2 fragment;
  final ArticleItem item;

  ArticleClickListener(ShiYeFragmentView2 fragment, ArticleItem item) {
    this.fragment = fragment;
    this.item = item;
  }

  @Override
  public void onClick(View view) {
    ShareLauncher.shareWithBottomRes(fragment.mainActivity, item, 0);
  }
}
