/*
 * Turns a load-more gesture on the ShiYe fragment's refresh layout into a call to the fragment's
 * refresh, passing the same layout along.
 */
package com.ixneren.android.iweekly;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

class ShiYeFragmentViewRefreshListener implements OnLoadMoreListener {
    final ShiYeFragmentView2 fragment;

    ShiYeFragmentViewRefreshListener(ShiYeFragmentView2 shiYeFragmentView2) {
        this.fragment = shiYeFragmentView2;
    }

    @Override // com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
    public void onLoadMore(RefreshLayout refreshLayout) {
        this.fragment.refresh(refreshLayout);
    }
}
