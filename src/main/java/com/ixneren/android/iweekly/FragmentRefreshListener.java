/*
 * Load-more listener that passes each load-more event from the refresh layout on to
 * FragmentView.finishRefresh, handing over the same layout.
 */
package com.ixneren.android.iweekly;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

class FragmentRefreshListener implements OnLoadMoreListener {
    final FragmentView view;

    FragmentRefreshListener(FragmentView view) {
        this.view = view;
    }

    public void onLoadMore(RefreshLayout refreshLayout) {
        view.finishRefresh(refreshLayout);
    }
}
