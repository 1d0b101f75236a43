/*
 * Load-more listener that hands each load-more event to VideoFragmentView.loadMoreArticles along
 * with the same refresh layout.
 */
package com.ixneren.android.iweekly;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

class VideoRefreshListener implements OnLoadMoreListener {
    final VideoFragmentView view;

    VideoRefreshListener(VideoFragmentView view) {
        this.view = view;
    }

    public void onLoadMore(RefreshLayout refreshLayout) {
        view.loadMoreArticles(refreshLayout);
    }
}
