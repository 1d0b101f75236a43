/*
 * Click handler made for each bound article row by ArticleListAdapter; on click it passes that
 * article, as a one-element Entry array, to EntryNavigator.navigate with the adapter's current
 * context and MainActivity2.class.
 */
package com.ixneren.android.iweekly.adapter;

import android.view.View;

import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.util.EntryNavigator;
import cn.com.obrafen.model.Entry;

import com.ixneren.android.iweekly.MainActivity2;

class ArticleItemClickListener implements View.OnClickListener{
    final ArticleListAdapter adapter ;
    final ArticleItem article;

    ArticleItemClickListener(ArticleListAdapter adapter,ArticleItem article){
        this.adapter = adapter;
        this.article = article;
    }

    @Override
    public void onClick(View v) {
        EntryNavigator.navigate(adapter.context, new Entry[] {
                article }, null,
                MainActivity2.class);
    }
}
