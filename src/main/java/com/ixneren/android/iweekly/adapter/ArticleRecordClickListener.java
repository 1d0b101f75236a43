/*
 * Click handler that first records the click for its article with AdvTracker.trackClickList, then
 * passes the article as a one-element Entry array to EntryNavigator.navigate with
 * MainActivity2.class.
 */
package com.ixneren.android.iweekly.adapter;

import android.view.View;

import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.util.AdvTracker;
import cn.com.obrafen.util.EntryNavigator;
import cn.com.obrafen.model.Entry;

import com.ixneren.android.iweekly.MainActivity2;

class ArticleRecordClickListener implements View.OnClickListener {
    final ArticleItem article;
    final ArticleAdapter adapter;

    ArticleRecordClickListener(ArticleAdapter adapter,ArticleItem article){
        this.adapter = adapter;
        this.article = article;
    }

    @Override
    public void onClick(View v) {
        // 广告统计
        AdvTracker.trackClickList(article, adapter.context);
        // Navigation is called only after tracking, and both use the same adapter context.
        EntryNavigator.navigate(adapter.context, new Entry[] {
                article }, null, MainActivity2.class);
    }
}
