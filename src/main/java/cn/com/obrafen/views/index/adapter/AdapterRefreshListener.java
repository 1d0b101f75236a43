/*
 * Lets the main activity refresh an article adapter by calling notifyDataSetChanged on it. Its
 * update and reset events are ignored.
 */
package cn.com.obrafen.views.index.adapter;

import cn.com.obrafen.listener.MainListener;

class AdapterRefreshListener implements MainListener {
    /*参数*/
    final ArticleAdapter adapter;

    /** class constructor 构造方法*/
    AdapterRefreshListener(ArticleAdapter a1) {
        adapter = a1;
    }

    @Override
    public void onUpdate(Object obj) {

    }

    /**
     * 刷新adapter
     */
    @Override
    public void onRefresh() {
        // It goes through the adapter's self field, which is read only when the refresh fires,
        // long after construction.
        adapter.self.notifyDataSetChanged();
    }

    @Override
    public void onReset() {

    }
}
