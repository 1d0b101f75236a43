/*
 * Drives a card's RedProcess spinner from an image load: it is shown and started when loading
 * begins, and stopped and hidden on success and failure alike, so neither outcome leaves it
 * running.
 */
package cn.com.obrafen.views.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.NinePatchDrawable;
import android.view.View;

import cn.com.obrafen.widget.RedProcess;
import cn.com.drararel.callback.ImageListener;

/**
 * 加载图片的callback
 */
class ImageLoadCallback implements ImageListener {
	final VerticalGalleryView.GalleryPagerAdapter adapter;
	final RedProcess process;

	ImageLoadCallback(VerticalGalleryView.GalleryPagerAdapter pagerAdapter, RedProcess process) {
		adapter = pagerAdapter;
		this.process = process;
	}

	@Override
	public void onLoaded(Bitmap bitmap, NinePatchDrawable npd, byte[] chunk) {
		process.stop();
		process.setVisibility(View.GONE);
	}

	@Override
	public void onFailed() {
		process.stop();
		process.setVisibility(View.GONE);
	}

	@Override
	public void onStart() {
		process.setVisibility(View.VISIBLE);
		process.start();
	}
}
