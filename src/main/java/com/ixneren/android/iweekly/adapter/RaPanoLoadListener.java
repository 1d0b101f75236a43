/*
 * Image-loader callback that swaps a row's flat ImageView for a VR panorama once the bitmap has
 * loaded. On completion it sizes the panorama to screen width at the bitmap's aspect ratio, loads
 * the bitmap as mono input, hides the image view and shows the panorama. Start, failure and
 * cancellation change nothing, so the flat image stays visible in those cases.
 */
package com.ixneren.android.iweekly.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.com.drararel.SlateApplication;

import com.google.vr.sdk.widgets.pano.VrPanoramaView;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class RaPanoLoadListener implements ImageLoadingListener {
    final ShiYeAdapter adapter;

    final ImageView imageView;

    final VrPanoramaView panoView;

    RaPanoLoadListener(ShiYeAdapter adapter, VrPanoramaView panoView,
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
        // The height keeps the aspect ratio. With a 1080 px screen and a 4000x2000 bitmap, 1080 *
        // 2000 / 4000 = 540 px, using integer division after the multiply.
        layoutParams = new RelativeLayout.LayoutParams(SlateApplication.screenWidth,
                SlateApplication.screenWidth * bitmap.getHeight() / bitmap.getWidth());
        panoView.setLayoutParams(layoutParams);
        panoView.loadImageFromBitmap(bitmap, options);
        imageView.setVisibility(View.GONE);
        panoView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }
}
