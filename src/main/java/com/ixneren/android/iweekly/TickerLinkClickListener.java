/*
 * Opens the ticker's link through EntryNavigator with MainActivity2 as the target. The ticker has
 * no single article, so a new empty ArticleItem is passed as the entry.
 */
package com.ixneren.android.iweekly;

import android.view.View;

import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.util.EntryNavigator;
import cn.com.obrafen.model.Entry;

class TickerLinkClickListener implements View.OnClickListener {
    final TickerDataCallback outer;
    final String url;

    TickerLinkClickListener(TickerDataCallback tickerDataCallback, String url) {
        this.outer = tickerDataCallback;
        this.url = url;
    }

    public void onClick(View v) {
        EntryNavigator.openLink(this.outer.view.mainActivity, this.url, new Entry[]{new ArticleItem()}, null, MainActivity2.class);
    }
}
