/*
 * Opens the first web link of an ad article through EntryNavigator, passing the article as the
 * single entry and MainActivity2 as the target class. ShiYePageChangeListener2 creates a new
 * instance, with its own link list, each time a page is selected.
 */
package com.ixneren.android.iweekly;

import android.view.View;

import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.util.EntryNavigator;
import cn.com.obrafen.model.Entry;

import java.util.List;

class ArticleLinkClickListener implements View.OnClickListener {
    final ShiYePageChangeListener2 holder;
    final List links;
    final ArticleItem item;

    ArticleLinkClickListener(ShiYePageChangeListener2 shiYePageChangeListener2, List list, ArticleItem articleItem) {
        this.holder = shiYePageChangeListener2;
        this.links = list;
        this.item = articleItem;
    }

    public void onClick(View v) {
        // The list must hold at least one String. ShiYePageChangeListener2 shows this button only
        // when that list is non-empty.
        EntryNavigator.openLink(this.holder.view.getActivity(), (String) this.links.get(0), new Entry[]{this.item}, null, MainActivity2.class);
    }
}
