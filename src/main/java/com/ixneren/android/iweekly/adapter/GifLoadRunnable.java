/*
 * Deferred task posted by ArticleAdapter2 for ad rows whose first picture URL ends in ".gif". When
 * it runs, it passes that URL and the row's GifView to ViewImageHelper.setImage.
 */
package com.ixneren.android.iweekly.adapter;

import cn.com.obrafen.views.video.ViewImageHelper;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.widget.GifView;
import cn.com.drararel.SlateApplication;

class GifLoadRunnable implements Runnable {
    @Override
    public void run() {
        // The URL is read again at run time from the captured item, not from the moment of
        // posting.
        ViewImageHelper.setImage(gifView, item.getPicList().get(0).getUrl());
    }

    final GifView gifView;
    final ArticleItem item;
    final ArticleAdapter2 adapter;

    GifLoadRunnable(final ArticleAdapter2 articleAdapter2, final GifView gifView, final ArticleItem item) {
        this.adapter = articleAdapter2;
        this.gifView = gifView;
        this.item = item;
    }
}
