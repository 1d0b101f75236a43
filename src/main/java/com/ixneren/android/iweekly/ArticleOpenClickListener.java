/*
 * Click handler that opens one article through EntryNavigator. It passes the first list element as
 * a String, the article wrapped in a one-element Entry array, and MainActivity2 as the target
 * class.
 */
package com.ixneren.android.iweekly;

import android.view.View;

import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.util.EntryNavigator;
import cn.com.obrafen.model.Entry;

import java.util.List;

class ArticleOpenClickListener implements View.OnClickListener {
    final ShiYeFragmentView2 view;
    final List list;
    final ArticleItem item;

    ArticleOpenClickListener(ShiYeFragmentView2 view, List list, ArticleItem item) {
        this.view = view;
        this.list = list;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Only list.get(0) is read. An empty list throws IndexOutOfBoundsException.
        EntryNavigator.openEntry(view.mainActivity, (String) list.get(0), new Entry[]{item}, null, MainActivity2.class);
    }
}
