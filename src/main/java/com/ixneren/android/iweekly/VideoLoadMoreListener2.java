/*
 * Handles a load-more result. Non-empty results are appended to the view's articleItems, the
 * adapter is notified and load-more finishes. An empty map ends load-more after a 2000 ms delay
 * without changing the list. Entries that are not TagArticleList are ignored, and the load-more is
 * left unfinished.
 */
package com.ixneren.android.iweekly;

import cn.com.obrafen.listener.DataCallback;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.model.TagArticleList;
import cn.com.obrafen.model.Entry;

class VideoLoadMoreListener2 implements DataCallback {
    final VideoFragmentView view;
    final com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout;

    VideoLoadMoreListener2(VideoFragmentView view, com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        this.view = view;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void setData(Entry entry) {
        if (entry instanceof TagArticleList) {
            TagArticleList articleList = (TagArticleList) entry;
            if (articleList.getMap().isEmpty()) {
                refreshLayout.finishLoadMore(2000);
            } else {
                for (ArticleItem item : ((TagArticleList) entry).getArticleList()) {
                    this.view.articleItems.add(item);
                }
                this.view.pageLoader.notifyDataSetChanged();
                refreshLayout.finishLoadMore();
            }
        }
    }
}
