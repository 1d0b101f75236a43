/*
 * Runnable that displays an article's advertisement image in a plain ImageView through the
 * application's shared image loader.
 */
package com.ixneren.android.iweekly.adapter;

import android.widget.ImageView;

import cn.com.obrafen.model.ArticleItem;
import cn.com.drararel.SlateApplication;

class ImageAdvLoader implements Runnable {
    final ExamplePagerAdapter2 adapter;

    final ImageView imageView;

    final ArticleItem item;

    ImageAdvLoader(ExamplePagerAdapter2 adapter, ImageView imageView,
                   ArticleItem item) {
        this.adapter = adapter;
        this.imageView = imageView;
        this.item = item;
    }

    public void run() {
        // The static imageLoader on SlateApplication downloads the image and sets the view; this
        // runnable only supplies the URL and the target.
        SlateApplication.imageLoader.displayImage(this.item.getAdvSource()
                .getUrl(), this.imageView);
    }
}
