package com.ixneren.android.iweekly;

import com.scwang.smartrefresh.layout.a.l;
import com.scwang.smartrefresh.layout.e.b_2;

class ShiYeFragmentViewRefreshListener implements b_2 {
    final ShiYeFragmentView2 fragment;

    ShiYeFragmentViewRefreshListener(ShiYeFragmentView2 shiYeFragmentView2) {
        this.fragment = shiYeFragmentView2;
    }

    /**
     * Called by the refresh layout. Passes that same layout to the fragment's refresh.
     */
    @Override // com.scwang.smartrefresh.layout.e.b_2
    public void a(l refreshLayout) {
        this.fragment.refresh(refreshLayout);
    }
}
