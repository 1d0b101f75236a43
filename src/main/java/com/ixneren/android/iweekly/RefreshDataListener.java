/*
 * Callback for a pull-to-refresh request: a tag article list replaces the view's contents instead
 * of adding to them. All four lists are cleared, only articles is refilled from the result, and
 * then onRefreshFinished receives the refresh layout.
 */
package com.ixneren.android.iweekly;

import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.model.TagArticleList;
import cn.com.obrafen.model.Entry;

import cn.com.obrafen.listener.DataCallback;

class RefreshDataListener implements DataCallback {
    final ShiYeFragmentView2 view;
    final com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout;

    RefreshDataListener(ShiYeFragmentView2 shiYeFragmentView2,com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout){
        view=shiYeFragmentView2;
        this.refreshLayout=refreshLayout;
    }
    @Override
    public void setData(Entry entry) {
        if(entry instanceof TagArticleList){
            TagArticleList tagArticleList = (TagArticleList)entry;
            // An empty map still clears all four lists, so a refresh with no results leaves the
            // view empty instead of showing the previous items.
            if(!tagArticleList.getMap().isEmpty()){
                view.articles.clear();
                view.secondaryArticles.clear();
                view.displayArticles.clear();
                view.headArticles.clear();
                for(ArticleItem item:tagArticleList.getArticleList()){
                    view.articles.add(item);
                }
            }else{
                view.articles.clear();
                view.secondaryArticles.clear();
                view.displayArticles.clear();
                view.headArticles.clear();
            }
            // Reached from both branches, so the refresh layout is handed back whether or not
            // articles arrived; other entry types never reach it.
            view.onRefreshFinished(refreshLayout);
        }
    }
}
