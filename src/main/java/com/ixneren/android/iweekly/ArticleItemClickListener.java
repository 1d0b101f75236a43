/*
 * On click, opens the first element of titles, cast to String, as a URI through EntryNavigator,
 * with the captured item as the only entry and MainActivity2 as the target; titles must hold a
 * String at index 0.
 */
package com.ixneren.android.iweekly;

import android.view.View;

import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.util.EntryNavigator;
import cn.com.obrafen.model.Entry;

import java.util.List;

class ArticleItemClickListener implements View.OnClickListener{
    final ShiYePageChangeListener listener;
    final List titles;
    final ArticleItem item;
    ArticleItemClickListener(ShiYePageChangeListener listener, List titles, ArticleItem item){
        this.listener = listener;
        this.titles = titles;
        this.item = item;
    }
    @Override
    public void onClick(View view) {
        EntryNavigator.openUri(listener.view.mainActivity, (String) titles.get(0), new Entry[]{item}, null, MainActivity2.class);
    }
}
