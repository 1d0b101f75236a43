/*
 * Callback for a load-more request on the paged article list. When a tag article list arrives, its
 * articles are added after the view's existing secondaryArticles, the wrapped adapter is refreshed
 * and the refresh layout's load-more state is ended.
 */
package com.ixneren.android.iweekly;

import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.model.TagArticleList;
import cn.com.obrafen.model.Entry;

import cn.com.obrafen.listener.DataCallback;

class LoadMoreDataListener implements DataCallback {
    final ShiYeFragmentView2 view;
    final com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout;

    LoadMoreDataListener(ShiYeFragmentView2 shiYeFragmentView2,com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout){
        view=shiYeFragmentView2;
        this.refreshLayout=refreshLayout;
    }
    @Override
    public void setData(Entry entry) {
        if(entry instanceof TagArticleList){
            TagArticleList tagArticleList = (TagArticleList)entry;
            // Results are appended to secondaryArticles, not swapped in. An empty map skips the
            // append and calls finishLoadMore(2000) instead. Other entry types leave refreshLayout untouched.
            if(!tagArticleList.getMap().isEmpty()){
                // The empty check reads getMap(), but the items come from getArticleList().
                for(ArticleItem item:tagArticleList.getArticleList()){
                    view.secondaryArticles.add(item);
                }
                // The adapter is notified once after the whole batch is added, not once for each
                // item.
                view.adapterWrapper.notifyDataSetChanged();
                // Called with no delay here, unlike the 2000 used when nothing arrives.
                refreshLayout.finishLoadMore();
            }else{
                refreshLayout.finishLoadMore(2000);
            }
        }
    }
}
