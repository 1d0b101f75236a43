/*
 * Handles pull-to-refresh on a column list. It reloads the tag's articles when the column has a
 * tag name and is enabled, and hides the column otherwise. The other refresh callbacks do nothing.
 */
package cn.com.obrafen.views.index;

import android.text.TextUtils;

import cn.com.obrafen.widget.PullToRefreshListView;

class RefreshListener implements PullToRefreshListView.OnRefreshListener {
    /*包裹类*/
    final ColumnListView columnListView;
    /** class constructor 构造方法*/
    RefreshListener(ColumnListView listView) {
        columnListView = listView;
    }
    /**
     * 刷新监听
     */
    @Override
    public void onRefresh() {
        // Both conditions must hold to reload; a missing tag name or a disabled column makes the
        // column invisible instead.
        if (!TextUtils.isEmpty(columnListView.tagName)
                && columnListView.enabled) {
            columnListView.reloadTagArticles();
        } else {
            columnListView.onVisibleChanged(false);
        }
    }

    @Override
    public void onPullDown() {

    }

    @Override
    public void onPullUp() {
    }

    @Override
    public void onRefreshDone() {
    }

    @Override
    public void onRefreshCancel() {

    }
}
