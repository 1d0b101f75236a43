/*
 * Glide target that, once a bitmap is ready, passes it to the adapter's recompress with 100 and
 * 100 and shows the returned bitmap in the held ImageView.
 */
package com.ixneren.android.iweekly.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

class PreviewBitmapTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {
    final ArticleAdapter adapter;
    final ImageView imageView;

    PreviewBitmapTarget(ArticleAdapter adapter, ImageView imageView){
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
        imageView.setImageBitmap(adapter.recompress(bitmap,100,100));
    }
}
