/*
 * Scroll listener that calls the adapter's refresh whenever the grid settles with its last item on
 * screen.
 */
package com.ixneren.android.iweekly.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class ShiYeScrollListener extends RecyclerView.OnScrollListener {
    final ShiYeBigImgAdapter adapter;

    final GridLayoutManager layoutManager;

    ShiYeScrollListener(ShiYeBigImgAdapter adapter, GridLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // scrolling stopped at the last item: load more
        if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findLastVisibleItemPosition() >= -1
                + layoutManager.getItemCount()) {
            adapter.refresh();
        }
    }
}
