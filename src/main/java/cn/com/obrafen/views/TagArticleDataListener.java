/*
 * Delivers a page of tag articles to the article screen. A TagArticleList result marks loading as
 * done and passes both the list given at creation and the new result to setArticles; null or any
 * other entry shows the load error.
 */
package cn.com.obrafen.views;

import cn.com.obrafen.listener.DataCallback;
import cn.com.obrafen.model.TagArticleList;
import cn.com.obrafen.model.Entry;

class TagArticleDataListener implements DataCallback {

    final ArticleActivity activity;
    final TagArticleList list;

    TagArticleDataListener(ArticleActivity activity, TagArticleList list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void setData(Entry data) {
        if (data instanceof TagArticleList) {
            activity.showLoadSuccess();
            activity.setArticles(list, (TagArticleList) data);
        } else {
            activity.showLoadError();
        }
    }
}
