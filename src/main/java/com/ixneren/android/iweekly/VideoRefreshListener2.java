/*
 * Handles a refresh result. The view's articleItems are replaced by the returned articles, or just
 * emptied when the map is empty. Then insertSortedArticles runs, the adapter is notified and the
 * refresh finishes. Entries that are not TagArticleList are ignored, and the refresh is left
 * unfinished.
 */
package com.ixneren.android.iweekly;

import cn.com.obrafen.listener.DataCallback;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.model.TagArticleList;
import cn.com.obrafen.model.Entry;

class VideoRefreshListener2 implements DataCallback {
    final VideoFragmentView view;
    final com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout;

    VideoRefreshListener2(VideoFragmentView view, com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        this.view = view;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void setData(Entry entry) {
        if (entry instanceof TagArticleList) {
            TagArticleList articleList = (TagArticleList) entry;
            if (articleList.getMap().isEmpty()) {
                this.view.articleItems.clear();
            } else {
                this.view.articleItems.clear();
                for (ArticleItem item : ((TagArticleList) entry).getArticleList()) {
                    this.view.articleItems.add(item);
                }
            }
            // Runs in both branches, after the items are replaced and before the adapter is
            // notified.
            view.insertSortedArticles();
            this.view.pageLoader.notifyDataSetChanged();
            refreshLayout.finishRefresh();
        }
    }
}
