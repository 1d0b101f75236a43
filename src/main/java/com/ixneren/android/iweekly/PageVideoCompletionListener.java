/*
 * When a banner video finishes, this clears the fragment's videoPlaying flag and restarts
 * auto-scroll, reaching the fragment through the page-change listener that registered it.
 */
package com.ixneren.android.iweekly;

import android.media.MediaPlayer;

class PageVideoCompletionListener implements MediaPlayer.OnCompletionListener {
  final FragmentPageChangeListener pageListener;

  PageVideoCompletionListener(FragmentPageChangeListener pageListener) {
    this.pageListener = pageListener;
  }

  @Override
  public void onCompletion(MediaPlayer mediaPlayer) {
    pageListener.fragment.videoPlaying = false;
    pageListener.fragment.startAutoScroll();
  }
}
