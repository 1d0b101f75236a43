package com.ixneren.android.iweekly;

class ShiYeFragmentRefreshListener implements com.scwang.smartrefresh.layout.e.d_2 {
	final ShiYeFragmentView2 fragment;

	ShiYeFragmentRefreshListener(ShiYeFragmentView2 fragment) {
		this.fragment = fragment;
	}

	/**
	 * Passes the layout on so the fragment's refresh can use it.
	 */
	@Override
	public void b(com.scwang.smartrefresh.layout.a.l refreshLayout) {
		fragment.refresh(refreshLayout);
	}
}
