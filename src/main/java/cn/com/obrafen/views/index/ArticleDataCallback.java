/*
 * Receives article list data for a column and merges it into the column list. It first clears the
 * loading indicator and tells any registered load callback whether the data arrived. It passes the
 * original list and the subscribe flag so the column can merge the result.
 */
package cn.com.obrafen.views.index;

import cn.com.obrafen.listener.FetchEntryListener;
import cn.com.obrafen.model.TagArticleList;
import cn.com.obrafen.model.Entry;
import cn.com.drararel.util.ToastUtils;

class ArticleDataCallback implements FetchEntryListener {
    /*参数*/
    final TagArticleList articleList;
    /*参数*/
    final boolean subscribe;
    /*包裹类*/
    final ColumnListView columnListView;
    /** class constructor 构造方法*/
    ArticleDataCallback(ColumnListView listView, TagArticleList articles, boolean subscribe) {
        columnListView = listView;
        articleList = articles;
        this.subscribe = subscribe;
    }

    /**
     * 返回数据
     * @param data 返回的数据实体类
     */
    @Override
    public void setData(Entry data) {
        // The loading indicator is hidden before checking the type, so it goes away on success and
        // on failure alike.
        ToastUtils.showLoading(columnListView.context, false);
        // Anything other than a TagArticleList, including null, counts as a failed load.
        if (data instanceof TagArticleList) {
            if (columnListView.callback != null) {
                columnListView.callback.onLoadSuccess();
            }
            // The callback is told of success before the merge runs.
            columnListView.mergeSubscribeArticles(articleList,
                    (TagArticleList) data, subscribe);
        } else {
            if (columnListView.callback != null) {
                columnListView.callback.onLoadError();
            }
        }
    }

}
