package com.ixneren.android.iweekly;

import com.scwang.smartrefresh.layout.a.l;
import com.scwang.smartrefresh.layout.e.b_2;

class VideoRefreshListener implements b_2 {
    final VideoFragmentView view;

    VideoRefreshListener(VideoFragmentView view) {
        this.view = view;
    }

    public void a(l refreshLayout) {
        // Forwards a to loadMoreArticles with the same layout.
        view.loadMoreArticles(refreshLayout);
    }
}
