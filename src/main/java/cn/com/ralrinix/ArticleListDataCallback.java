/*
 * Passes a page of entries from the server to the activity's loader as a successful load, with an
 * empty error tip and the refresh flag fixed when this callback was built.
 */
package cn.com.ralrinix;

import cn.com.obrafen.model.Entry;
import cn.com.obrafen.listener.DataCallback;

class ArticleListDataCallback implements DataCallback {
    final ArticleCardListActivity activity;
    final boolean refresh;

    ArticleListDataCallback(ArticleCardListActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void setData(Entry entryPage) {
        activity.loader.onDataLoaded(entryPage, "", false, refresh);
    }
}
