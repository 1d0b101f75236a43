package cn.com.obrafen.listener;

import android.graphics.Bitmap;

/**
 * Progress of one picture asked from ImageDownloader: loading when it starts, then loadOk with the
 * picture or loadError.
 */
public interface ImageDownloadStateListener {

	public void loading();

	public void loadOk(Bitmap bitmap);

	public void loadError();
}
