/*
 * Resizes a ShiYeViewBigImgPager for ViewFragment to fit a remote image. doInBackground loads the
 * bitmap synchronously off the main thread. onPostExecute runs on the UI thread and sets full
 * screen width and the scaled height plus 500 px. A failed load leaves the pager size unchanged.
 */
package com.ixneren.android.iweekly;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import cn.com.drararel.SlateApplication;

import com.ixneren.android.iweekly.widget.ShiYeViewBigImgPager;

class ViewFragmentBitmapLoadTask extends AsyncTask {
	final ViewFragment fragment;
	final String imageUrl;
	final ShiYeViewBigImgPager pager;

	ViewFragmentBitmapLoadTask(ViewFragment fragment, String imageUrl, ShiYeViewBigImgPager pager) {
		this.fragment = fragment;
		this.imageUrl = imageUrl;
		this.pager = pager;
	}

	@Override
	protected Object doInBackground(Object[] inObjects) {
		return SlateApplication.imageLoader.loadImageSync(imageUrl);
	}

	@Override
				protected void onPostExecute(Object bmp) {
					super.onPostExecute(bmp);
					if (bmp != null) {
						Bitmap b = (Bitmap) bmp;
						int imgHeight = b.getHeight();
						int imgWidth = b.getWidth();
						// Multiplying before dividing keeps integer precision: an 800x600 image on
						// a 1080 px wide screen gives 1080*600/800 = 810, then 1310.
						int height = SlateApplication.screenWidth * imgHeight / imgWidth;
						height += 500;
						pager.getLayoutParams().height = height;
						pager.getLayoutParams().width = SlateApplication.screenWidth;
						pager.setSize(SlateApplication.screenWidth, height);
					}
				}
}
