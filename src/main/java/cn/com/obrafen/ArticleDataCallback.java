/*
 * Forwards each Entry it receives unchanged to the article activity's onDataLoaded, with no type
 * or null check.
 */
package cn.com.obrafen;

import cn.com.obrafen.listener.DataCallback;
import cn.com.obrafen.model.Entry;

class ArticleDataCallback implements DataCallback {
    private final CommonArticleActivity activity;

    ArticleDataCallback(CommonArticleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setData(Entry result) {
        activity.onDataLoaded(result);
    }
}
