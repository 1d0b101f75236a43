/*
 * Deferred job for the big-image gallery that displays an article's first picture through the
 * shared image loader on SlateApplication. The article's picture list must hold at least one
 * entry, because only index 0 is read.
 */
package com.ixneren.android.iweekly.adapter;

import android.widget.ImageView;

import cn.com.obrafen.model.ArticleItem;
import cn.com.drararel.SlateApplication;

class BigImgLoadTask implements Runnable {
    final MyGalleryBigImgPagerAdapter adapter;
    final ImageView imageView;
    final ArticleItem item;

    BigImgLoadTask(MyGalleryBigImgPagerAdapter adapter, ImageView imageView, ArticleItem item) {
        this.adapter = adapter;
        this.imageView = imageView;
        this.item = item;
    }

    @Override
    public void run() {
        SlateApplication.imageLoader.displayImage(item.getPicList().get(0).getUrl(), imageView);
    }
}
