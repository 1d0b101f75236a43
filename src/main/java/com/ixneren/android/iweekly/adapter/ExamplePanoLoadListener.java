/*
 * Image-loader callback that hands a finished bitmap to a VR panorama view and makes the view
 * visible. Only completion does anything. On start, failure or cancellation the panorama view
 * keeps whatever visibility the adapter gave it.
 */
package com.ixneren.android.iweekly.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.google.vr.sdk.widgets.pano.VrPanoramaView;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ExamplePanoLoadListener implements ImageLoadingListener {
    final ExamplePagerAdapter2 adapter;

    final VrPanoramaView panoramaView;

    ExamplePanoLoadListener(ExamplePagerAdapter2 adapter, VrPanoramaView panoramaView) {
        this.adapter = adapter;
        this.panoramaView = panoramaView;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        VrPanoramaView.Options options = new VrPanoramaView.Options();
        // mono panorama image
        options.inputType = 1;
        // Unlike the row listeners in this package, no layout size is set here, so the view keeps
        // its existing layout parameters.
        panoramaView.loadImageFromBitmap(bitmap, options);
        panoramaView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }
}
