/*
 * Opens the first link collected for an advertisement page through EntryNavigator, passing the
 * item as the only entry and MainActivity2 as the target class.
 */
package com.ixneren.android.iweekly;

import android.view.View;

import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.util.EntryNavigator;
import cn.com.obrafen.model.Entry;

import java.util.List;

class ArticleLinkClickListener2 implements View.OnClickListener {
    final ArticlePageChangeListener holder;
    final List<String> links;
    final ArticleItem item;
    ArticleLinkClickListener2(ArticlePageChangeListener holder, List<String> links, ArticleItem item){
        this.holder=holder;
        this.links=links;
        this.item=item;
    }
    @Override
    public void onClick(View view) {
        // Only links.get(0) is used; the page listener shows the links icon only when this list
        // has entries.
        EntryNavigator.navigate(holder.view.mainActivity, links.get(0), new Entry[]{item}, null, MainActivity2.class);
    }
}
