/*
 * Refresh listener that forwards each pull-to-refresh event to FragmentView.onRefresh with the
 * same refresh layout, leaving the reload itself to the fragment.
 */
package com.ixneren.android.iweekly;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

class FragmentLoadMoreListener implements OnRefreshListener {
    final FragmentView view;

    FragmentLoadMoreListener(FragmentView view) {
        this.view = view;
    }

    public void onRefresh(RefreshLayout refreshLayout) {
        view.onRefresh(refreshLayout);
    }
}
