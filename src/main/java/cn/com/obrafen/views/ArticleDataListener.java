/*
 * Data callback for the article screen: when a result arrives, it first hides the loading dialog
 * and then hands the entry to handleUserModelData.
 */
package cn.com.obrafen.views;

import cn.com.obrafen.model.Entry;
import cn.com.obrafen.listener.DataCallback;

class ArticleDataListener implements DataCallback {

    final ArticleActivity activity;

    ArticleDataListener(ArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setData(Entry data) {
        activity.showLoadingDialog(false);
        activity.handleUserModelData(data);
    }
}
