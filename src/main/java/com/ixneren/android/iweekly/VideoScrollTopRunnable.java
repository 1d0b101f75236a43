/*
 * Runnable that jumps the video list to its first item through its layout manager.
 * scrollToPosition moves there without animation.
 */
package com.ixneren.android.iweekly;

class VideoScrollTopRunnable implements Runnable {
    final VideoFragmentView view;

    VideoScrollTopRunnable(VideoFragmentView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.recyclerView.getLayoutManager().scrollToPosition(0);
    }
}
