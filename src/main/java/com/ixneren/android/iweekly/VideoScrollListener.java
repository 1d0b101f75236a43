/*
 * RecyclerView scroll listener that tells MainActivity2 whether the video list is at its top.
 * While content remains above, it calls onAdvClosed; once the top is reached, it calls onAdvShown.
 * It runs on every scroll callback, so these calls repeat.
 */
package com.ixneren.android.iweekly;

import androidx.recyclerview.widget.RecyclerView;

class VideoScrollListener extends RecyclerView.OnScrollListener {
    final VideoFragmentView view;

    VideoScrollListener(VideoFragmentView view) {
        this.view = view;
    }

    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // canScrollVertically(-1) is true while the list can still move up, meaning it is not at
        // its top. The cast requires the host activity to be a MainActivity2.
        if (recyclerView.canScrollVertically(-1)) {
            //没顶部
            ((MainActivity2) view.getActivity()).onAdvClosed();
        } else {
            ((MainActivity2) view.getActivity()).onAdvShown();
        }
    }
}
