/*
 * Image-loader callback that turns a big-image grid cell into a VR panorama when its bitmap
 * finishes loading. It sizes the panorama view with the adapter's type value as the width and the
 * bitmap's aspect ratio for the height. It then loads the bitmap as mono input, hides the flat
 * ImageView and shows the panorama. The other three callbacks do nothing, so on failure or cancel
 * the flat image remains.
 */
package com.ixneren.android.iweekly.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.vr.sdk.widgets.pano.VrPanoramaView;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ShiYePanoLoadListener implements ImageLoadingListener {
    final ShiYeBigImgAdapter adapter;

    final ImageView imageView;

    final VrPanoramaView panoView;

    ShiYePanoLoadListener(ShiYeBigImgAdapter adapter, VrPanoramaView panoView,
                          ImageView imageView) {
        this.adapter = adapter;
        this.panoView = panoView;
        this.imageView = imageView;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        RelativeLayout.LayoutParams layoutParams;
        VrPanoramaView.Options options = new VrPanoramaView.Options();
        // mono panorama image
        options.inputType = 1;
        // Uses the same sizing rule as ShiYeBigImgTarget. For example, type 360 with a 2048x1024
        // bitmap gives 360 * 1024 / 2048 = 180 px of height.
        layoutParams = new RelativeLayout.LayoutParams(adapter.type,
                adapter.type * bitmap.getHeight() / bitmap.getWidth());
        panoView.setLayoutParams(layoutParams);
        panoView.loadImageFromBitmap(bitmap, options);
        imageView.setVisibility(View.GONE);
        panoView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }
}
