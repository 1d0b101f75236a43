/*
 * Glide target that puts the loaded bitmap into its ImageView as delivered, with no resizing or
 * compression.
 */
package com.ixneren.android.iweekly.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Because the adapter is typed as Object, any adapter can create this target.
 */
class ImageTarget extends SimpleTarget<Bitmap> {
    /** The adapter whose page or row shows the image. */
    final Object adapter;

    final ImageView imageView;

    ImageTarget(Object adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> glideAnimation) {
        imageView.setImageBitmap(bitmap);
    }
}
