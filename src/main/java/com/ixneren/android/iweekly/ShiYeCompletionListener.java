/*
 * MediaPlayer completion listener that clears the view's isVideoPlaying flag and then calls
 * scheduleAutoScroll, so the carousel moves on after a video ends.
 */
package com.ixneren.android.iweekly;

import android.media.MediaPlayer;

class ShiYeCompletionListener implements MediaPlayer.OnCompletionListener {
    final ShiYePageChangeListener holder;

    ShiYeCompletionListener(ShiYePageChangeListener holder) {
        this.holder = holder;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        holder.view.isVideoPlaying = false;
        holder.view.scheduleAutoScroll();
    }
}
