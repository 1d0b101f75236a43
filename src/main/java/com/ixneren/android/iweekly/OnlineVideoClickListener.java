/*
 * Starts the online video screen, passing the first entry of urls as the "vpath" extra.
 */
package com.ixneren.android.iweekly;

import android.content.Intent;
import android.view.View;

import cn.com.obrafen.OnlineVideoActivity;

import java.util.List;

class OnlineVideoClickListener implements View.OnClickListener {
  final ShiYeFragmentView2 fragment;
  final List urls;

  OnlineVideoClickListener(ShiYeFragmentView2 fragment, List urls) {
    this.fragment = fragment;
    this.urls = urls;
  }

  @Override
  public void onClick(View view) {
    Intent intent = new Intent();
    intent.setClass(fragment.mainActivity, OnlineVideoActivity.class);
    // Only the text from the first "http" onward is kept, so any prefix before it is dropped. urls
    // must hold at least one String.
    intent.putExtra("vpath", ((String) urls.get(0)).substring(
        ((String) urls.get(0)).indexOf("http"), ((String) urls.get(0)).length()));
    fragment.mainActivity.startActivity(intent);
  }
}
