/*
 * Glide target for list thumbnails that shows the adapter's compressed copy of the loaded bitmap
 * and leaves the ImageView's size as laid out.
 */
package com.ixneren.android.iweekly.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;

class ThumbnailTarget extends SimpleTarget<Bitmap>
{

    final ArticleListAdapter adapter;

    final ImageView imageView;

    ThumbnailTarget(ArticleListAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }


    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> glideAnimation) {
        // Passes 20 and 100 to compressBitmap, where the big-image targets pass 100 and 100.
        imageView.setImageBitmap(adapter.compressBitmap(bitmap, 20, 100));
    }

}
