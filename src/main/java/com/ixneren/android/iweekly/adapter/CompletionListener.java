/*
 * Runs when a video set up by VideoPlayRunnable finishes. If the owning adapter's fragment is a
 * ShiYeFragmentView2, it clears isVideoPlaying and calls scheduleAutoScroll; for any other
 * fragment it does nothing.
 */
package com.ixneren.android.iweekly.adapter;

import android.media.MediaPlayer;

import com.ixneren.android.iweekly.ShiYeFragmentView2;

class CompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public void onCompletion(MediaPlayer mp) {
        if (host.adapter.fragment instanceof ShiYeFragmentView2) {
            ShiYeFragmentView2 fragment = (ShiYeFragmentView2) host.adapter.fragment;
            fragment.isVideoPlaying = false;
            fragment.scheduleAutoScroll();
        }
    }


    final VideoPlayRunnable host;

    CompletionListener(VideoPlayRunnable host) {
        this.host = host;
    }
}
