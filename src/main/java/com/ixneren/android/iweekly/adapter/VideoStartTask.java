/*
 * Deferred job the main gallery posts for video ads. It sets the proxied path on the full-screen
 * video view, starts playback, then attaches completion and error listeners.
 */
package com.ixneren.android.iweekly.adapter;

import cn.com.obrafen.views.widget.FullScreenVideoView;

class VideoStartTask implements Runnable {
    final MyGalleryPagerAdapter adapter;
    final FullScreenVideoView videoView;
    final String videoPath;

    VideoStartTask(MyGalleryPagerAdapter adapter, FullScreenVideoView videoView, String videoPath) {
        this.adapter = adapter;
        this.videoView = videoView;
        this.videoPath = videoPath;
    }

    @Override
    public void run() {
        this.videoView.setVideoPath(this.videoPath);
        // Calling start() right after setVideoPath lets VideoView begin playing as soon as
        // preparation finishes.
        this.videoView.start();
        this.videoView.setOnCompletionListener(new VideoCompletionListener2(this));
        this.videoView.setOnErrorListener(new VideoErrorListener2(this));
    }
}
