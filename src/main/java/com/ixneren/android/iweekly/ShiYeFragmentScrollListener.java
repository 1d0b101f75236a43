/*
 * Ties the main activity's advert to the list's scroll state: starting a drag closes it, and
 * coming to rest at the very top shows it again.
 */
package com.ixneren.android.iweekly;

import androidx.recyclerview.widget.RecyclerView;

class ShiYeFragmentScrollListener extends RecyclerView.OnScrollListener {
	final ShiYeFragmentView2 fragment;

	ShiYeFragmentScrollListener(ShiYeFragmentView2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		super.onScrollStateChanged(recyclerView, newState);
		if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
			fragment.mainActivity.onAdvClosed();
		} else if (newState == RecyclerView.SCROLL_STATE_IDLE){
			// canScrollVertically(-1) is false only when the list cannot move further up, that is,
			// when it sits at its top.
			if (!recyclerView.canScrollVertically(-1)) {
				fragment.mainActivity.onAdvShown();
			}
		}
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		super.onScrolled(recyclerView, dx, dy);
	}
}
