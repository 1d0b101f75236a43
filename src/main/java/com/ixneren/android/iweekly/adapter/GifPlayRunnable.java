/*
 * Deferred task posted by ArticleAdapter2 for article rows whose first picture is a GIF. On the
 * message loop it gives that URL and the captured GifView to ViewImageHelper.setImage.
 */
package com.ixneren.android.iweekly.adapter;

import cn.com.obrafen.views.video.ViewImageHelper;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.widget.GifView;
import cn.com.drararel.SlateApplication;

class GifPlayRunnable implements Runnable {
    @Override
    public void run() {
        // Reads the first picture again when run, so picList must still be non-empty then.
        ViewImageHelper.setImage(gifView, item.getPicList().get(0).getUrl());
    }

    final ArticleAdapter2 adapter;
    final ArticleItem item;
    final GifView gifView;

    GifPlayRunnable(final ArticleAdapter2 articleAdapter2, final GifView gifView, final ArticleItem item) {
        this.adapter = articleAdapter2;
        this.gifView = gifView;
        this.item = item;
    }
}
