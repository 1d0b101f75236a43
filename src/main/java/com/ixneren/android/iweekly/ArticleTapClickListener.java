/*
 * Click listener that opens the share sheet for the article it was built with, through the host
 * fragment's activity; it behaves the same as ArticleClickListener.
 */
package com.ixneren.android.iweekly;

import android.view.View;

import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.share.ShareLauncher;

class ArticleTapClickListener implements View.OnClickListener {
  final ShiYeFragmentView2 fragment;
  final ArticleItem item;

  ArticleTapClickListener(ShiYeFragmentView2 fragment, ArticleItem item) {
    this.fragment = fragment;
    this.item = item;
  }

  @Override
  public void onClick(View view) {
    ShareLauncher.shareWithBottomRes(fragment.mainActivity, item, 0);
  }
}
