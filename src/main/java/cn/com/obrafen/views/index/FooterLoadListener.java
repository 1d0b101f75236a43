/*
 * Handles the list's load-more request by asking the column to load its next page. It does so only
 * while there is a further offset and an adapter to fill.
 */
package cn.com.obrafen.views.index;

import android.text.TextUtils;

import cn.com.obrafen.widget.CheckFooterListView;

class FooterLoadListener implements CheckFooterListView.OnLoadMoreListener {
    /*包裹类*/
    final ColumnListView columnListView;
    /** class constructor 构造方法*/
    FooterLoadListener(ColumnListView listView) {
        columnListView = listView;
    }
    /**
     * 加载更多监听
     */
    @Override
    public void onLoadMore() {
        // An empty endOffset means no next page is known, so the request is ignored.
        if (!TextUtils.isEmpty(columnListView.endOffset) && columnListView.adapter != null) {
            columnListView.dispatchLoad();
        }
    }
}
