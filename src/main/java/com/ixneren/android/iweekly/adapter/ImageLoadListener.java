/*
 * Universal Image Loader callback used for ad rows. Only a completed load has an effect, putting
 * the bitmap into the ImageView captured at bind time. A start, failure or cancel does nothing, so
 * the view keeps whatever image it already showed.
 */
package com.ixneren.android.iweekly.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

class ImageLoadListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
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
        // Writes to the captured imageView rather than the callback's view argument, since
        // loadImage was given only a URL and this listener.
        imageView.setImageBitmap(bitmap);
    }

    @Override
    public void onLoadingCancelled(final String imageUri, final View view) {
    }

    ImageLoadListener(final ArticleAdapter2 articleAdapter2, final ImageView imageView) {
        this.adapter = articleAdapter2;
        this.imageView = imageView;
    }
}
