/*
 * Receives fetched tag data for a fragment, hides its loading image and, for a tag article list,
 * rebuilds the fragment's article lists before handing sub-tags and binding articles.
 */
package com.ixneren.android.iweekly;

import android.view.View;

import cn.com.obrafen.listener.DataCallback;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.model.TagArticleList;
import cn.com.obrafen.model.Entry;

class FragmentDataListener implements DataCallback {

    final FragmentView view;

    FragmentDataListener(FragmentView view) {
        this.view = view;
    }

    @Override
    public void setData(Entry data) {
        // The loader is hidden for any result, even one of another Entry type that is otherwise
        // ignored.
        view.loadingImage.setVisibility(View.GONE);
        if (data instanceof TagArticleList) {
            TagArticleList list = (TagArticleList) data;
            // An empty map leaves all three lists as they were, so earlier articles stay on
            // screen.
            if (!list.getMap().isEmpty()) {
                view.allArticles.clear();
                view.feedArticles.clear();
                view.bannerArticles.clear();
                for (ArticleItem item : list.getArticleList()) {
                    view.allArticles.add(item);
                }
            }
            // Sub-tags and binding run even when the lists were not refilled.
            view.handleSubTags(list);
            view.bindArticles();
        }
    }

}
