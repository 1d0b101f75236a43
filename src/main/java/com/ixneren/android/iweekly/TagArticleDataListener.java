/*
 * Callback for the first load of tagged articles. A result with a non-empty map clears the view's
 * four lists and refills articles; the view is then handed the whole list and advertisements are
 * bound.
 */
package com.ixneren.android.iweekly;

import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.model.TagArticleList;
import cn.com.obrafen.model.Entry;

import cn.com.obrafen.listener.DataCallback;

class TagArticleDataListener implements DataCallback {
    final ShiYeFragmentView2 view;
    TagArticleDataListener(ShiYeFragmentView2 shiYeFragmentView2){
        view=shiYeFragmentView2;
    }
    @Override
    public void setData(Entry entry) {
        if(entry instanceof TagArticleList){
            TagArticleList tagArticleList = (TagArticleList)entry;
            if(!tagArticleList.getMap().isEmpty()){
                view.articles.clear();
                view.secondaryArticles.clear();
                view.displayArticles.clear();
                view.headArticles.clear();
                for(ArticleItem item:tagArticleList.getArticleList()){
                    view.articles.add(item);
                }
            }
            // These run for any TagArticleList, even one with an empty map, in which case the old
            // lists are kept unchanged.
            view.onTagArticlesLoaded(tagArticleList);
            view.bindAdvertisements();
        }
    }
}
