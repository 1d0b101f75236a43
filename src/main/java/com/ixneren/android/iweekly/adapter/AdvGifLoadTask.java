/*
 * Deferred job that shows an advertisement's GIF. The gallery adapter posts it to a Handler while
 * building a page, and when it runs it passes the ad source URL to ViewImageHelper to render into
 * the GifView.
 */
package com.ixneren.android.iweekly.adapter;

import cn.com.obrafen.views.video.ViewImageHelper;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.widget.GifView;
import cn.com.drararel.SlateApplication;

class AdvGifLoadTask implements Runnable {
    final MyGalleryPagerAdapter adapter;
    final GifView gifView;
    final ArticleItem item;

    AdvGifLoadTask(MyGalleryPagerAdapter adapter, GifView gifView, ArticleItem item) {
        this.adapter = adapter;
        this.gifView = gifView;
        this.item = item;
    }

    @Override
    public void run() {
        ViewImageHelper.setImage(gifView, item.getAdvSource().getUrl());
    }
}
