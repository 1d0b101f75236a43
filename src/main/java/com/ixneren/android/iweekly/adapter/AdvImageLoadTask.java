/*
 * Deferred job that loads an advertisement's still image. The gallery adapter posts it to a
 * Handler, and when it runs it passes the ad source URL and the target ImageView to the shared
 * image loader held on SlateApplication.
 */
package com.ixneren.android.iweekly.adapter;

import android.widget.ImageView;

import cn.com.obrafen.model.ArticleItem;
import cn.com.drararel.SlateApplication;

class AdvImageLoadTask implements Runnable {
    final MyGalleryPagerAdapter adapter;
    final ImageView imageView;
    final ArticleItem item;

    AdvImageLoadTask(MyGalleryPagerAdapter adapter, ImageView imageView, ArticleItem item) {
        this.adapter = adapter;
        this.imageView = imageView;
        this.item = item;
    }

    @Override
    public void run() {
        SlateApplication.imageLoader.displayImage(item.getAdvSource().getUrl(), imageView);
    }
}
