/*
 * Image-loading callback for article rows in ArticleAdapter2. It acts only when a load completes,
 * placing the decoded bitmap into the ImageView captured during binding. Started, failed and
 * cancelled events are ignored, so the view keeps its prior content.
 */
package com.ixneren.android.iweekly.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

class ImageLoadListener2 implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
    final ImageView imageView;
    final ArticleAdapter2 adapter;

    @Override
    public void onLoadingStarted(final String imageUri, final View view) {
    }

    @Override
    public void onLoadingFailed(final String imageUri, final View view, final com.nostra13.universalimageloader.core.assist.FailReason failReason) {
    }

    @Override
    public void onLoadingComplete(final String imageUri, final View view, final Bitmap bitmap) {
        // Sets the bitmap on the ImageView captured at bind time; the view parameter of the
        // callback is not used.
        imageView.setImageBitmap(bitmap);
    }

    @Override
    public void onLoadingCancelled(final String imageUri, final View view) {
    }

    ImageLoadListener2(final ArticleAdapter2 articleAdapter2, final ImageView imageView) {
        this.adapter = articleAdapter2;
        this.imageView = imageView;
    }
}
