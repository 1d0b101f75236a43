package com.ixneren.android.iweekly;

import com.scwang.smartrefresh.layout.a.l;
import com.scwang.smartrefresh.layout.e.d_2;

class FragmentLoadMoreListener implements d_2 {
    final FragmentView view;

    FragmentLoadMoreListener(FragmentView view) {
        this.view = view;
    }

    /**
     * Forwards b to the view's onRefresh with the same layout and adds no logic.
     */
    public void b(l refreshLayout) {
        view.onRefresh(refreshLayout);
    }
}
