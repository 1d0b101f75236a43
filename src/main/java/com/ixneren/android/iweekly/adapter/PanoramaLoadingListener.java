/*
 * Universal Image Loader callback that loads a finished bitmap into a VrPanoramaView and then
 * makes that view visible. Only the completion callback does any work. On start, failure or cancel
 * the view is left untouched, so a failed load leaves its visibility unchanged.
 */
package com.ixneren.android.iweekly.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.google.vr.sdk.widgets.pano.VrPanoramaView;

class PanoramaLoadingListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
	final MyGalleryBigImgPagerAdapter adapter;
	final VrPanoramaView panoramaView;
	PanoramaLoadingListener(MyGalleryBigImgPagerAdapter adapter,VrPanoramaView panoramaView){
		this.adapter=adapter;
		this.panoramaView=panoramaView;
	}
	@Override
		public void onLoadingStarted(String imageUri, View view) {

		}

		@Override
		public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {

		}
		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			com.google.vr.sdk.widgets.pano.VrPanoramaView.Options options = new VrPanoramaView.Options();
			// TYPE_MONO treats the bitmap as one single-eye panorama rather than a stereo
			// over-under pair.
			options.inputType = VrPanoramaView.Options.TYPE_MONO;
			panoramaView.loadImageFromBitmap(loadedImage, options);
			panoramaView.setVisibility(View.VISIBLE);
		}

		@Override
		public void onLoadingCancelled(String imageUri, View view) {

		}
}
