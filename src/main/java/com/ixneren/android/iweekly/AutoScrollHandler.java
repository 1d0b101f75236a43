/*
 * Handler that moves a banner pager forward one page for each message whose what is 1, then calls
 * the fragment's startAutoScroll again; it ignores other messages.
 */
package com.ixneren.android.iweekly;

import android.os.Handler;
import android.os.Message;

class AutoScrollHandler extends Handler {
  final FragmentView fragment;

  AutoScrollHandler(FragmentView fragment) {
    this.fragment = fragment;
  }

  @Override
  public void handleMessage(Message msg) {
    if (msg.what == 1) {
      // imageModule 2 drives shiyeViewPager, and every other value drives headViewPager.
      if (fragment.imageModule != 2) {
        fragment.headViewPager.setCurrentItem(fragment.headViewPager.getCurrentItem() + 1);
      } else {
        fragment.shiyeViewPager.setCurrentItem(fragment.shiyeViewPager.getCurrentItem() + 1);
      }
      fragment.startAutoScroll();
    }
  }
}
