/*
 * Deferred job the main gallery posts for an article whose first picture URL ends in ".gif". When
 * it runs, it renders that URL into the GifView through ViewImageHelper; the adapter checks that
 * the list is non-empty before posting.
 */
package com.ixneren.android.iweekly.adapter;

import cn.com.obrafen.views.video.ViewImageHelper;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.widget.GifView;
import cn.com.drararel.SlateApplication;

class PictureGifLoadTask implements Runnable {
    final MyGalleryPagerAdapter adapter;
    final GifView gifView;
    final ArticleItem item;

    PictureGifLoadTask(MyGalleryPagerAdapter adapter, GifView gifView, ArticleItem item) {
        this.adapter = adapter;
        this.gifView = gifView;
        this.item = item;
    }

    @Override
    public void run() {
        ViewImageHelper.setImage(gifView, item.getPicList().get(0).getUrl());
    }
}
