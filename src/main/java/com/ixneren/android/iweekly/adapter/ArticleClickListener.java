/*
 * Click handler for ad rows with a static image in ArticleAdapter2. It wraps the bound item in a
 * one-element Entry array and opens it through EntryNavigator.openArticle, using the adapter's
 * current context and SearchActivity.class.
 */
package com.ixneren.android.iweekly.adapter;

import android.view.View;

import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.util.EntryNavigator;
import cn.com.obrafen.model.Entry;

import com.ixneren.android.iweekly.SearchActivity;

class ArticleClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        EntryNavigator.openArticle(adapter.context, new Entry[]{item}, null, SearchActivity.class);
    }

    final ArticleItem item;
    final ArticleAdapter2 adapter;

    ArticleClickListener(final ArticleAdapter2 articleAdapter2, final ArticleItem item) {
        this.adapter = articleAdapter2;
        this.item = item;
    }
}
