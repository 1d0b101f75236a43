/*
 * Loads ShiYeFragmentView's article list from a TagArticleList. When the map is non-empty,
 * articles and displayItems are emptied and articles is refilled; mergeAdvItems then runs in
 * either case.
 */
package com.ixneren.android.iweekly;

import cn.com.obrafen.listener.DataCallback;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.model.TagArticleList;
import cn.com.obrafen.model.Entry;

class ShiYeDataCallback implements DataCallback {
    final ShiYeFragmentView view;

    ShiYeDataCallback(ShiYeFragmentView shiYeFragmentView) {
        this.view = shiYeFragmentView;
    }

    public void setData(Entry entry) {
        if (entry instanceof TagArticleList) {
            TagArticleList tagArticleList = (TagArticleList) entry;
            if (!tagArticleList.getMap().isEmpty()) {
                this.view.articles.clear();
                this.view.displayItems.clear();
                for (ArticleItem item : tagArticleList.getArticleList()) {
                    this.view.articles.add(item);
                }
            }
            // This also runs when the map is empty, in which case articles and displayItems keep
            // their previous contents.
            this.view.mergeAdvItems();
        }
    }
}
