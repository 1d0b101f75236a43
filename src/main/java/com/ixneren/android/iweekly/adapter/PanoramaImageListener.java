/*
 * Universal Image Loader callback for the main gallery's panorama pages. Once the bitmap arrives,
 * it loads it into the VrPanoramaView as a mono panorama and makes the view visible. Start,
 * failure and cancellation take no action, so a failed load leaves the view as it was built.
 */
package com.ixneren.android.iweekly.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.google.vr.sdk.widgets.pano.VrPanoramaView;

class PanoramaImageListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
    final MyGalleryPagerAdapter adapter;
    final VrPanoramaView panoramaView;

    PanoramaImageListener(MyGalleryPagerAdapter adapter, VrPanoramaView panoramaView) {
        this.adapter = adapter;
        this.panoramaView = panoramaView;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        VrPanoramaView.Options opt = new VrPanoramaView.Options();
        // TYPE_MONO treats the bitmap as a single image rather than a stereo pair.
        opt.inputType = VrPanoramaView.Options.TYPE_MONO;
        panoramaView.loadImageFromBitmap(loadedImage, opt);
        panoramaView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {

    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }
}
