package com.ixneren.android.iweekly.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Sets the image view to adapter.recompress of the delivered bitmap, passing 100 and 100 as width
 * and height.
 */
class ThumbnailBitmapTarget extends b.d.a.g.b.j<Bitmap> {
    final ArticleAdapter adapter;
    final ImageView imageView;

    ThumbnailBitmapTarget(ArticleAdapter adapter, ImageView imageView){
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public void a(Bitmap bitmap, b.d.a.g.a.c_2 transition) {
        imageView.setImageBitmap(adapter.recompress(bitmap, 100, 100));
    }
}
