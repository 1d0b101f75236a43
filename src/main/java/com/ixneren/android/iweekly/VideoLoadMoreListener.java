package com.ixneren.android.iweekly;

import com.scwang.smartrefresh.layout.a.l;
import com.scwang.smartrefresh.layout.e.d_2;

class VideoLoadMoreListener implements d_2 {
    final VideoFragmentView view;

    VideoLoadMoreListener(VideoFragmentView view) {
        this.view = view;
    }

    public void b(l refreshLayout) {
        // Forwards b to loadSubTagArticles with the same layout.
        view.loadSubTagArticles(refreshLayout);
    }
}
