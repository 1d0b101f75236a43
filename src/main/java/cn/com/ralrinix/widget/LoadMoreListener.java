/*
 * Starts the next-page load for RecommendUserView when the list footer asks for more.
 */
package cn.com.ralrinix.widget;

import cn.com.obrafen.widget.CheckFooterListView;
import cn.com.drararel.util.ValueUtils;

class LoadMoreListener implements CheckFooterListView.OnLoadMoreListener {
    final RecommendUserView view;

    LoadMoreListener(RecommendUserView userView) {
        this.view = userView;
    }

    @Override
    public void onLoadMore() {
        // Paging is tried only once the list holds at least 20 users, the count onDataLoaded uses
        // to decide whether more pages exist. A non-empty current page must also be there to
        // supply the offset and last id.
        if (view.userAdapter.getCount() >= 20 && view.currentPage != null && ValueUtils.listNotEmpty(view.currentPage.getList())) {
            // Set first so that loadPage builds the request from currentPage instead of page "0".
            view.isLoadingMore = true;
            view.loadPage(false);
        }
    }
}
