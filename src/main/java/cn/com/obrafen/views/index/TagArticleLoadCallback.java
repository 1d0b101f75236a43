/*
 * Feeds a loaded tag article list into the column with subscription turned on. If anything else
 * arrives, including null, the column is disabled.
 */
package cn.com.obrafen.views.index;

import cn.com.obrafen.listener.FetchEntryListener;
import cn.com.obrafen.model.TagArticleList;
import cn.com.obrafen.model.Entry;

class TagArticleLoadCallback implements FetchEntryListener {
    /*包裹类*/
    final ColumnListView columnListView;

    /** class constructor 构造方法*/
    TagArticleLoadCallback(ColumnListView listView) {
        columnListView = listView;
    }
    /**
     * 设置返回数据
     * @param data 返回的数据实体类
     */
    @Override
    public void setData(Entry data) {
        if (data instanceof TagArticleList) {
            TagArticleList tagArticleList =
                    (TagArticleList) data;
            // The true flag always treats this load as a subscribed one, unlike callers that pass
            // their own flag.
            columnListView.loadWithSubscribe(tagArticleList, true);
        } else {
            columnListView.onEnabledChanged(false);
        }

    }
}
