/*
 * Opens one article on click by passing EntryNavigator the owner's main activity, the list's first
 * element as the URI string, this article as the only entry, and MainActivity2 as the target
 * screen.
 */
package com.ixneren.android.iweekly;

import android.view.View;

import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.util.EntryNavigator;
import cn.com.obrafen.model.Entry;

import java.util.List;

class ArticleClickListener3 implements View.OnClickListener {
    final ShiYePageChangeListener owner;
    final List list;
    final ArticleItem article;

    ArticleClickListener3(ShiYePageChangeListener owner, List list,ArticleItem article){
        this.owner = owner;
        this.list = list;
        this.article = article;
    }
    @Override
    public void onClick(View v) {
        // The list must be non-empty and hold a String at index 0, or the get or the cast throws
        // inside the click.
        EntryNavigator.openUri(
                owner.view.mainActivity,
                (String) list.get(0),
                new Entry[] {  article },
                null, MainActivity2.class);
    }
}
