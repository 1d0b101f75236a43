/*
 * Handles a tap on an article row by first recording the click through AdvTracker and then opening
 * that one article with EntryNavigator. Both calls use the adapter's context, and MainActivity2 is
 * passed as the activity class.
 */
package com.ixneren.android.iweekly.adapter;

import android.view.View;

import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.util.AdvTracker;
import cn.com.obrafen.util.EntryNavigator;
import cn.com.obrafen.model.Entry;

import com.ixneren.android.iweekly.MainActivity2;

class ArticleClickListener2 implements View.OnClickListener {
    final ArticleListAdapter adapter;

    final ArticleItem article;

    ArticleClickListener2(ArticleListAdapter adapter, ArticleItem article) {
        this.adapter = adapter;
        this.article = article;
    }

    public void onClick(View view) {
        Entry[] entries;
        AdvTracker.trackClickList(this.article, this.adapter.context);
        // The navigator takes an array of entries, so the single article is wrapped in a
        // one-element array.
        entries = new Entry[]{ this.article};
        EntryNavigator.navigate(this.adapter.context, entries, null, MainActivity2.class);
    }
}
