/*
 * Runnable whose run passes the URL of the article's first picture to ViewImageHelper.setImage for
 * the held GifView, so the image is set whenever the runnable executes rather than when it is
 * built.
 */
package com.ixneren.android.iweekly.adapter;

import cn.com.obrafen.views.video.ViewImageHelper;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.widget.GifView;
import cn.com.drararel.SlateApplication;

class GifLoadTask2 implements Runnable {
    final GifView gifView;
    final ArticleItem article;
    final ArticleAdapter adapter;

    GifLoadTask2(ArticleAdapter adapter,GifView gifView, ArticleItem article){
        this.adapter = adapter;
        this.gifView = gifView;
        this.article = article;
    }

    @Override
    public void run() {
        ViewImageHelper.setImage(gifView, article.getPicList().get(0).getUrl());
    }
}
