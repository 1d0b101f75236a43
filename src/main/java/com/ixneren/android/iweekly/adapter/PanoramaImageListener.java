package com.ixneren.android.iweekly.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.google.vr.sdk.widgets.pano.VrPanoramaView;

/**
 * Feeds a loaded bitmap to the panorama view; the other callbacks do nothing.
 */
class PanoramaImageListener implements b.k.a.b.f.a_2 {
    final MyGalleryPagerAdapter adapter;
    final VrPanoramaView panoramaView;

    PanoramaImageListener(MyGalleryPagerAdapter adapter, VrPanoramaView panoramaView) {
        this.adapter = adapter;
        this.panoramaView = panoramaView;
    }

    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {
        VrPanoramaView.Options opt = new VrPanoramaView.Options();
        // TYPE_MONO treats the bitmap as one panorama, not a stereo pair.
        opt.inputType = VrPanoramaView.Options.TYPE_MONO;
        panoramaView.loadImageFromBitmap(loadedImage, opt);
        panoramaView.setVisibility(View.VISIBLE);
    }

    @Override
    public void a(String imageUri, View view) {

    }

    @Override
    public void a(String imageUri, View view, b.k.a.b.a.b_2 failReason) {

    }

    @Override
    public void b(String imageUri, View view) {

    }
}
