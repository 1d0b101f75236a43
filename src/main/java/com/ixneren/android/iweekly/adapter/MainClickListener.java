/*
 * Click handler for article rows in ArticleAdapter2. It opens the bound item as a single-entry
 * Entry array through EntryNavigator.openArticle, with the adapter's current context and
 * MainActivity2.class.
 */
package com.ixneren.android.iweekly.adapter;

import android.view.View;

import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.util.EntryNavigator;
import cn.com.obrafen.model.Entry;

import com.ixneren.android.iweekly.MainActivity2;

class MainClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        EntryNavigator.openArticle(adapter.context, new Entry[]{item}, null, MainActivity2.class);
    }

    final ArticleAdapter2 adapter;
    final ArticleItem item;

    MainClickListener(final ArticleAdapter2 articleAdapter2, final ArticleItem item) {
        this.adapter = articleAdapter2;
        this.item = item;
    }
}
