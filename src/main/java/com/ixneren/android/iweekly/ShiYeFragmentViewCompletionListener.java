/*
 * When a video finishes in the ShiYe fragment, the fragment resumes its automatic scrolling.
 */
package com.ixneren.android.iweekly;

import android.media.MediaPlayer;

class ShiYeFragmentViewCompletionListener implements MediaPlayer.OnCompletionListener {
    final ShiYeFragmentView2 fragment;

    ShiYeFragmentViewCompletionListener(ShiYeFragmentView2 shiYeFragmentView2) {
        this.fragment = shiYeFragmentView2;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public void onCompletion(MediaPlayer mp) {
        // The playing flag is cleared before scheduling, so the scroll logic sees no video in
        // progress.
        this.fragment.isVideoPlaying = false;
        this.fragment.scheduleAutoScroll();
    }
}
