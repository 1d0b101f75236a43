package cn.com.drararel.callback;

import android.graphics.Bitmap;
import android.graphics.drawable.NinePatchDrawable;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Callbacks for one image load: started, loaded or failed. It is handed to the app's image
 * loader (Universal-Image-Loader) directly; the loader's callbacks arrive here.
 */
public interface ImageListener extends ImageLoadingListener {
    void onStart();
    void onLoaded(Bitmap bitmap, NinePatchDrawable drawable, byte[] gif);
    void onFailed();

    @Override
    default void onLoadingStarted(String imageUri, View view) {
        onStart();
    }

    @Override
    default void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        onLoaded(loadedImage, null, null);
    }

    @Override
    default void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        onFailed();
    }

    @Override
    default void onLoadingCancelled(String imageUri, View view) {
        onFailed();
    }
}
