/*
 * Glide target for the big-image grid. It sets the ImageView width to the adapter's type value and
 * the height to keep the bitmap's aspect ratio, then shows the adapter-compressed bitmap.
 */
package com.ixneren.android.iweekly.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;

class ShiYeBigImgTarget extends SimpleTarget<Bitmap> {
    final ShiYeBigImgAdapter adapter;

    final ImageView imageView;

    ShiYeBigImgTarget(ShiYeBigImgAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> glideAnimation) {
        // Here adapter.type is used as a pixel width. With type 360 and a 1200x900 bitmap, the
        // height is 360 * 900 / 1200 = 270.
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(adapter.type,
                adapter.type * bitmap.getHeight() / bitmap.getWidth()));
        imageView.setImageBitmap(adapter.compressBitmap(bitmap, 100, 100));
    }
}
