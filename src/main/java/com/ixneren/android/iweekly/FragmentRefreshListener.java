package com.ixneren.android.iweekly;

import com.scwang.smartrefresh.layout.a.l;
import com.scwang.smartrefresh.layout.e.b_2;

class FragmentRefreshListener implements b_2 {
    final FragmentView view;

    FragmentRefreshListener(FragmentView view) {
        this.view = view;
    }

    /**
     * Forwards a to the view's finishRefresh with the same layout.
     */
    public void a(l refreshLayout) {
        view.finishRefresh(refreshLayout);
    }
}
