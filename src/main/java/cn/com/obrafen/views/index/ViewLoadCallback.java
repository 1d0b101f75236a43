/*
 * Finishes a column load once its layout configuration has been fetched. It resets the list,
 * stores the new config, and then loads the articles and tag info it was built with. The order
 * puts the config in place and clears old rows before any data is loaded into the column.
 */
package cn.com.obrafen.views.index;

import cn.com.obrafen.model.TagArticleList;
import cn.com.obrafen.model.TagInfoList;
import cn.com.obrafen.views.config.LayoutData;
import cn.com.obrafen.views.video.LayoutLoader;

class ViewLoadCallback implements LayoutLoader.LayoutCallback {
    /*参数*/
    final TagArticleList articleList;
    /*参数*/
    final TagInfoList tagInfoList;
    /*参数*/
    final boolean subscribe;
    /*包裹类*/
    final ColumnListView columnListView;

    /** class constructor 构造方法*/
    ViewLoadCallback(ColumnListView listView, TagArticleList articles, TagInfoList infoList, boolean subscribe) {
        columnListView = listView;
        articleList = articles;
        tagInfoList = infoList;
        this.subscribe = subscribe;
    }
    /**
     * 设置参数并加载view
     * @param config 返回data
     */
    @Override
    public void onLayoutLoaded(LayoutData config) {
        // The reset comes first so rows from an earlier load don't mix with the new data.
        columnListView.resetListView();
        columnListView.config = config;
        columnListView.loadData(articleList, tagInfoList);
        // The subscribe merge runs after loadData, so it works on the freshly loaded column.
        columnListView.loadWithSubscribe(articleList, subscribe);
    }
}
