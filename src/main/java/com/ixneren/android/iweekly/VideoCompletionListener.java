/*
 * When a banner video finishes, clears the view's videoPlaying flag and restarts the banner's
 * auto-scroll through the holder's view.
 */
package com.ixneren.android.iweekly;

import android.media.MediaPlayer;

class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    ArticlePageChangeListener holder;
    VideoCompletionListener(ArticlePageChangeListener holder){
        this.holder=holder;
    }
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        holder.view.videoPlaying=false;
        holder.view.startAutoScroll();
    }
}
