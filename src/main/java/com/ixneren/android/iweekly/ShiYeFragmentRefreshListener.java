/*
 * Forwards pull-to-refresh events to ShiYeFragmentView2.refresh, passing along the layout that
 * triggered them.
 */
package com.ixneren.android.iweekly;

class ShiYeFragmentRefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
	final ShiYeFragmentView2 fragment;

	ShiYeFragmentRefreshListener(ShiYeFragmentView2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
		fragment.refresh(refreshLayout);
	}
}
