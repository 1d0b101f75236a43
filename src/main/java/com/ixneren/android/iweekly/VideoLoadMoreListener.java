/*
 * Refresh listener that forwards each pull-to-refresh event to
 * VideoFragmentView.loadSubTagArticles, passing the refresh layout along unchanged.
 */
package com.ixneren.android.iweekly;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

class VideoLoadMoreListener implements OnRefreshListener {
    final VideoFragmentView view;

    VideoLoadMoreListener(VideoFragmentView view) {
        this.view = view;
    }

    public void onRefresh(RefreshLayout refreshLayout) {
        view.loadSubTagArticles(refreshLayout);
    }
}
