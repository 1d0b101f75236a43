/*
 * Decides, for one pager position, whether the ShiYe activity keeps auto-play running.
 */
package com.ixneren.android.iweekly;

import android.util.Log;

class ShiYeActivityUpdateRunnable implements Runnable {
    final ShiYeActivity activity;
    final int position;

    ShiYeActivityUpdateRunnable(ShiYeActivity shiYeActivity, int i) {
        this.activity = shiYeActivity;
        this.position = i;
    }

    @Override
    public void run() {
        // Both checks run as separate statements, so playVideoIfNeeded runs even when the
        // advertisement WebView is shown; joining them with || would skip it.
        boolean show = this.activity.showAdvWebView(this.position, this.activity.mainPager);
        boolean isPlay = this.activity.playVideoIfNeeded(this.position, this.activity.mainPager, this.activity.videoManager);
        if (show || isPlay) {
            this.activity.stopAutoPlay();
            return;
        }
        // If neither an advertisement page nor a video took over this position, auto-play resumes
        // and any current video is stopped.
        this.activity.startAutoPlay();
        if (this.activity.videoManager.getArticle() != null) {
            Log.e("stop**************", "AAAAAAAAAAA");
        }
        this.activity.videoManager.stop();
    }
}
