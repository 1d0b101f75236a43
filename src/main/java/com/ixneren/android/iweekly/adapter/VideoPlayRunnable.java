/*
 * Task that loads a video path into a FullScreenVideoView, attaches completion and error
 * listeners, and may start playback. The adapter's muted field works as a one-shot guard: the
 * first run for index 0 while it is false starts the video, marks a ShiYeFragmentView2 fragment as
 * playing, and sets the field to true. After that, no index-0 run starts playback until the field
 * is cleared.
 */
package com.ixneren.android.iweekly.adapter;

import cn.com.obrafen.views.widget.FullScreenVideoView;

import com.ixneren.android.iweekly.ShiYeFragmentView2;

class VideoPlayRunnable implements Runnable {
    @Override
    public void run() {
        video.setVideoPath(path);
        // Runs for any other index, or after the guard is set, only set the path and listeners.
        if (index == 0 && !adapter.muted) {
            video.start();
            if (adapter.fragment instanceof ShiYeFragmentView2) {
                ShiYeFragmentView2 fragment = (ShiYeFragmentView2) adapter.fragment;
                fragment.isVideoPlaying = true;
            }
            adapter.muted = true;
        }
        // The listeners are attached on every run, whether or not playback started.
        video.setOnCompletionListener(new CompletionListener(this));
        video.setOnErrorListener(new ErrorListener(this));
    }


    final FullScreenVideoView video;
    final ExamplePagerAdapter2 adapter;
    final String path;

    final int index;

    VideoPlayRunnable(final ExamplePagerAdapter2 adapter, final FullScreenVideoView video, final String path, final int index) {
        this.adapter = adapter;
        this.video = video;
        this.path = path;

        this.index = index;
    }
}
