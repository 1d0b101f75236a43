/*
 * Glide target that waits for the decoded bitmap, runs it through the adapter's recompress with
 * 100 by 100 and puts the returned bitmap into the ImageView it was built with.
 */
package com.ixneren.android.iweekly.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

class ThumbnailBitmapTarget extends com.bumptech.glide.request.target.SimpleTarget<Bitmap> {
    final ArticleAdapter adapter;
    final ImageView imageView;

    ThumbnailBitmapTarget(ArticleAdapter adapter, ImageView imageView){
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
        imageView.setImageBitmap(adapter.recompress(bitmap, 100, 100));
    }
}
