/*
 * Callback for the load-more request. When the result is a TagArticleList with a non-empty map,
 * its articles are appended to the big-image adapter's list. For any TagArticleList, the grid
 * adapter then regroups the whole list by date and redraws.
 */
package com.ixneren.android.iweekly.adapter;

import cn.com.obrafen.listener.DataCallback;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.model.TagArticleList;
import cn.com.obrafen.model.Entry;

import java.util.Iterator;

class TagArticleDataListener implements DataCallback {
    final LoadMoreArticlesRunnable runnable;

    TagArticleDataListener(LoadMoreArticlesRunnable runnable) {
        this.runnable = runnable;
    }

    public void setData(Entry entry) {
        boolean flag;
        Iterator iterator;
        ArticleItem articleItem;
        // Any other Entry type is ignored entirely, with no regroup or redraw.
        if (entry instanceof TagArticleList) {
            TagArticleList tagArticleList = (TagArticleList) entry;
            flag = tagArticleList.getMap()
                    .isEmpty();
            // Emptiness is judged by getMap(), while the appended items come from
            // getArticleList().
            if (flag == false) {
                iterator = tagArticleList.getArticleList()
                        .iterator();
                while (iterator.hasNext()) {
                    articleItem = (ArticleItem) iterator.next();
                    runnable.adapter.articles.add(articleItem);
                }
            }
            runnable.adapter.gridAdapter.groupByDate(runnable.adapter.articles);
            runnable.adapter.gridAdapter.notifyDataSetChanged();
        }
    }
}
