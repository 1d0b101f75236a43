/*
 * Handles a load-more page for FragmentView. Articles from a TagArticleList are appended to
 * feedArticles, the wrapping adapter is told to redraw, and the footer's load-more state is
 * closed.
 */
package com.ixneren.android.iweekly;

import cn.com.obrafen.listener.DataCallback;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.model.TagArticleList;
import cn.com.obrafen.model.Entry;

class FragmentTagDataCallback implements DataCallback {
    final FragmentView view;
    final com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout;

    FragmentTagDataCallback(FragmentView viewFragment, com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        this.view = viewFragment;
        this.refreshLayout = refreshLayout;
    }

    public void setData(Entry entry) {
        if (entry instanceof TagArticleList) {
            TagArticleList tagArticleList = (TagArticleList) entry;
            if (!tagArticleList.getMap().isEmpty()) {
                for (ArticleItem item : tagArticleList.getArticleList()) {
                    // Existing items are kept and new ones are appended after them, so successive
                    // pages accumulate.
                    this.view.feedArticles.add(item);
                }
                this.view.wrapperAdapter.notifyDataSetChanged();
                this.refreshLayout.finishLoadMore();
                return;
            }
            // With an empty map nothing is appended and the footer closes after a 2000 ms delay
            // instead of at once. Other Entry types leave the load-more state open.
            this.refreshLayout.finishLoadMore(2000);
        }
    }
}
