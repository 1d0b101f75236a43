/*
 * Receives an image-load result and, once a bitmap arrives, passes it to the panorama view as a
 * single mono image and makes the view visible. Start, failure and cancel do nothing, so the view
 * keeps its earlier visibility when no bitmap arrives.
 */
package com.ixneren.android.iweekly;

import android.graphics.Bitmap;
import android.view.View;

import com.google.vr.sdk.widgets.pano.VrPanoramaView;

class PanoramicImageLoadListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
    final PanoramicActivity activity;
    final VrPanoramaView panoramaView;

    PanoramicImageLoadListener(PanoramicActivity activity, VrPanoramaView panoramaView) {
        this.activity = activity;
        this.panoramaView = panoramaView;
    }

    @Override
    public void onLoadingStarted(String uri, View view) {

    }

    @Override
    public void onLoadingFailed(String uri, View view, com.nostra13.universalimageloader.core.assist.FailReason reason) {

    }

    @Override
    public void onLoadingComplete(String uri, View view, Bitmap bitmap) {
        VrPanoramaView.Options options = new VrPanoramaView.Options();
        // Mono input treats the bitmap as one image rather than as a stereo pair.
        options.inputType = VrPanoramaView.Options.TYPE_MONO;
        this.panoramaView.loadImageFromBitmap(bitmap, options);
        this.panoramaView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingCancelled(String uri, View view) {

    }
}
