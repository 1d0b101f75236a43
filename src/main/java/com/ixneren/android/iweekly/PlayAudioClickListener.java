/*
 * On click, opens the first path in urls together with this article as a one-entry array, with
 * MainActivity2 as the class argument. urls must be non-empty and start with a String.
 */
package com.ixneren.android.iweekly;

import android.view.View;

import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.util.EntryNavigator;
import cn.com.obrafen.model.Entry;

import java.util.List;

class PlayAudioClickListener implements View.OnClickListener {
  final ShiYeFragmentView2 fragment;
  final List urls;
  final ArticleItem item;

  PlayAudioClickListener(ShiYeFragmentView2 fragment, List urls, ArticleItem item) {
    this.fragment = fragment;
    this.urls = urls;
    this.item = item;
  }

  @Override
  public void onClick(View view) {
    EntryNavigator.openWithPath(fragment.mainActivity, (String) urls.get(0),
        new Entry[]{item}, null, MainActivity2.class);
  }
}
