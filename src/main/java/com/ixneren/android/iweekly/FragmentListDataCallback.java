/*
 * Handles a full reload for FragmentView. A TagArticleList result replaces allArticles and empties
 * feedArticles and bannerArticles, then finishRefresh on the view ends the refresh. Results of any
 * other Entry type are ignored, so the refresh is not finished for them.
 */
package com.ixneren.android.iweekly;

import cn.com.obrafen.listener.DataCallback;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.model.TagArticleList;
import cn.com.obrafen.model.Entry;

class FragmentListDataCallback implements DataCallback {
    final FragmentView view;
    final com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout;

    FragmentListDataCallback(FragmentView viewFragment, com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        this.view = viewFragment;
        this.refreshLayout = refreshLayout;
    }

    public void setData(Entry entry) {
        if (entry instanceof TagArticleList) {
            TagArticleList tagArticleList = (TagArticleList) entry;
            // The map, not the article list, decides whether data arrived. With an empty map the
            // three lists are only cleared.
            if (!tagArticleList.getMap().isEmpty()) {
                // The feed and banner lists are emptied along with allArticles, so no entries from
                // the previous load remain in any of the three.
                this.view.allArticles.clear();
                this.view.feedArticles.clear();
                this.view.bannerArticles.clear();
                for (ArticleItem item : tagArticleList.getArticleList()) {
                    this.view.allArticles.add(item);
                }
            } else {
                this.view.allArticles.clear();
                this.view.feedArticles.clear();
                this.view.bannerArticles.clear();
            }
            // Called in both branches, so an empty result reaches finishRefresh too.
            this.view.finishRefresh(this.refreshLayout);
        }
    }
}
