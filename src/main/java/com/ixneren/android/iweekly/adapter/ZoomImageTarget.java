/*
 * Glide target for the gallery that places the loaded bitmap, neither compressed nor resized, into
 * a ZoomImageView.
 */
package com.ixneren.android.iweekly.adapter;

import android.graphics.Bitmap;

import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;
import com.ixneren.android.iweekly.zoom.ZoomImageView;

class ZoomImageTarget extends SimpleTarget<Bitmap> {
    final MyArticleGalleryAdapter adapter;

    final ZoomImageView zoomImageView;

    ZoomImageTarget(MyArticleGalleryAdapter adapter,
                    ZoomImageView zoomImageView) {
        this.adapter = adapter;
        this.zoomImageView = zoomImageView;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> glideAnimation) {
        // The bitmap is passed as delivered, so zooming works on the full resolution Glide
        // produced.
        zoomImageView.setImageBitmap(bitmap);
    }
}
