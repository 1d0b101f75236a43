/*
 * Click handler that passes its one bound article, wrapped in a one-element Entry array, to
 * EntryNavigator.navigate along with the adapter's context, a null third argument and
 * MainActivity2.class.
 */
package com.ixneren.android.iweekly.adapter;

import android.view.View;

import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.util.EntryNavigator;
import cn.com.obrafen.model.Entry;

import com.ixneren.android.iweekly.MainActivity2;

class ArticleClickListener3 implements View.OnClickListener{
    final ArticleItem article;
    final ArticleAdapter adapter;

    ArticleClickListener3(ArticleAdapter adapter,ArticleItem article){
        this.adapter = adapter;
        this.article = article;
    }

    @Override
    public void onClick(View v) {
        EntryNavigator.navigate(adapter.context, new Entry[] {
                article }, null, MainActivity2.class);

    }
}
