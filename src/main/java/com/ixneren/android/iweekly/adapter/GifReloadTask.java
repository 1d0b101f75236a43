/*
 * Runnable that defers setting a GifView's image: run hands the article's first picture URL to
 * ViewImageHelper.setImage, and it needs that picture list to be non-empty.
 */
package com.ixneren.android.iweekly.adapter;

import cn.com.obrafen.views.video.ViewImageHelper;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.widget.GifView;
import cn.com.drararel.SlateApplication;

class GifReloadTask implements Runnable {
    final GifView gifView;
    final ArticleItem article;
    final ArticleAdapter adapter;

    GifReloadTask(ArticleAdapter adapter, GifView gifView, ArticleItem article){
        this.adapter = adapter;
        this.gifView = gifView;
        this.article = article;
    }

    @Override
    public void run() {
        ViewImageHelper.setImage(gifView, article.getPicList().get(0).getUrl());
    }
}
