/*
 * Runnable that loads the first picture of an article into a GifView through ViewImageHelper when
 * it runs. The adapter, view and item are fixed at construction.
 */
package com.ixneren.android.iweekly.adapter;

import cn.com.obrafen.views.video.ViewImageHelper;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.widget.GifView;
import cn.com.drararel.SlateApplication;

class ArticleGifLoader implements Runnable {
    final ArticleListAdapter adapter;

    final GifView gifView;

    final ArticleItem item;

    ArticleGifLoader(ArticleListAdapter adapter, GifView gifView,
                     ArticleItem item) {
        this.adapter = adapter;
        this.gifView = gifView;
        this.item = item;
    }

    public void run() {
        // Only index 0 is used, so the picture list must hold at least one entry at run time.
        ViewImageHelper.setImage(this.gifView, this.item.getPicList()
                .get(0)
                .getUrl());
    }
}
