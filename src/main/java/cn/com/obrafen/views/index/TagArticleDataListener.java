/*
 * Checks whether a tag has any articles and then decides what the column does next. A non-empty
 * list makes it fetch the articles for the tag info. An empty list ends the list's loading, and
 * any other data disables the column.
 */
package cn.com.obrafen.views.index;

import cn.com.obrafen.listener.FetchEntryListener;
import cn.com.obrafen.model.TagArticleList;
import cn.com.obrafen.model.TagInfoList;
import cn.com.obrafen.model.Entry;
import cn.com.drararel.util.ValueUtils;

class TagArticleDataListener implements FetchEntryListener {
    /*参数*/
    final TagInfoList.TagInfo tagInfo;
    /*包裹类*/
    final ColumnListView columnListView;
    /** class constructor 构造方法*/
    TagArticleDataListener(ColumnListView listView, TagInfoList.TagInfo info) {
        columnListView = listView;
        tagInfo = info;
    }
    /**
     * 设置返回数据
     * @param data 返回的数据实体类
     */
    @Override
    public void setData(Entry data) {
        if (data instanceof TagArticleList) {
            TagArticleList articles = (TagArticleList) data;
            // A null or empty article list falls through to onLoadFinished(false).
            if (ValueUtils.listNotEmpty(articles.getArticleList())) {
                columnListView.fetchTagInfoArticles(tagInfo);
            } else {
                columnListView.listView.onLoadFinished(false);
            }
            // Returning here keeps a valid but empty result from also disabling the column below.
            return;
        }
        columnListView.onEnabledChanged(false);
    }
}
