/*
 * Glide target that sizes its ImageView to the full screen width at the bitmap's aspect ratio,
 * then shows a copy of the bitmap compressed by the adapter.
 */
package com.ixneren.android.iweekly.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.com.drararel.SlateApplication;

import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;

class ResizedBitmapTarget extends SimpleTarget<Bitmap> {
    final ShiYeAdapter adapter;

    final ImageView imageView;

    ResizedBitmapTarget(ShiYeAdapter adapter, ImageView imageView) {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> glideAnimation) {
        // For example, a 720 px screen and an 800x600 bitmap give 720 * 600 / 800 = 540 px of
        // height.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams
                (SlateApplication.screenWidth, SlateApplication.screenWidth * bitmap.getHeight() / bitmap.getWidth());
        imageView.setLayoutParams(layoutParams);
        // setTop moves only the view's current top edge up 10 px, so a later layout pass can place
        // it again.
        imageView.setTop(-10);
        Bitmap bitmap1 = adapter.compressBitmap(bitmap, 100, 100);
        imageView.setImageBitmap(bitmap1);
    }
}
