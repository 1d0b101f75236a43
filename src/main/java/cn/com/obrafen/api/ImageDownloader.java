package cn.com.obrafen.api;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import cn.com.obrafen.listener.ImageDownloadStateListener;

/**
 * Pictures of the older column and gallery views, fetched and cached through the app's image
 * loader (set up in MyApplication.onCreate).
 */
public class ImageDownloader {

	/** Shows the picture at url in the view. */
	public void download(String url, ImageView view) {
		ImageLoader.getInstance().displayImage(url, view);
	}

	/**
	 * Fetches the picture at url in about width x height; the listener hears loading, then
	 * loadOk or loadError. The view, when given, shows it too.
	 */
	public void download(String url, final ImageView view, int width, int height,
			final ImageDownloadStateListener listener) {
		ImageLoader.getInstance().loadImage(url, new ImageSize(width, height),
				new ImageLoadingListener() {
					@Override
					public void onLoadingStarted(String imageUri, View v) {
						if (listener != null) listener.loading();
					}

					@Override
					public void onLoadingFailed(String imageUri, View v, FailReason reason) {
						if (listener != null) listener.loadError();
					}

					@Override
					public void onLoadingComplete(String imageUri, View v, Bitmap bitmap) {
						if (view != null) view.setImageBitmap(bitmap);
						if (listener != null) listener.loadOk(bitmap);
					}

					@Override
					public void onLoadingCancelled(String imageUri, View v) {
						if (listener != null) listener.loadError();
					}
				});
	}

	/** Drops the pictures of url from the memory cache; with recycle, frees them too. */
	public void removeBitmapFromCache(String url, boolean recycle) {
		if (url == null) {
			return;
		}
		for (Bitmap b : MemoryCacheUtils.findCachedBitmapsForImageUri(url,
				ImageLoader.getInstance().getMemoryCache())) {
			if (recycle && b != null && !b.isRecycled()) {
				b.recycle();
			}
		}
		MemoryCacheUtils.removeFromCache(url, ImageLoader.getInstance().getMemoryCache());
	}
}
