/*
 * Handles the second fetch issued by IndexPagerItem.loadTagArticles. A TagArticleList is shown
 * through showWithSolo, and any other entry shows the error view when both flags are false. In
 * every case the adapter is told whether data arrived.
 */
package cn.com.obrafen.views.index;

import cn.com.obrafen.listener.DataCallback;
import cn.com.obrafen.model.TagArticleList;
import cn.com.obrafen.views.listener.ToggleListener;
import cn.com.obrafen.model.Entry;

class ArticleRefreshCallback implements DataCallback {
    final IndexPagerItem owner;
    final boolean refresh;
    final boolean hasFooter;
    final ToggleListener adapter;

    /**
     * loadTagArticles passes its showError as arg1 and its showLoading as arg2.
     */
    ArticleRefreshCallback(IndexPagerItem indexPagerItem, boolean arg1, boolean arg2, ToggleListener toggleListener ) {
        owner = indexPagerItem;
        refresh = arg1;
        hasFooter = arg2;
        adapter = toggleListener;
    }

    @Override
    public void setData(Entry entry) {
        boolean change = false;
        if (entry instanceof TagArticleList) {
            owner.showWithSolo((TagArticleList) entry,
                    refresh);
            change = true;
        } else {
            if (!hasFooter && !refresh) {
                owner.showError();
            }
        }

        owner.notifyCallback(adapter, hasFooter,
                refresh, change);
    }
}
