package cn.com.ralrinix.helper;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Shows a loaded avatar as a circle in its image view; a failed load leaves the placeholder.
 */
class AvatarLoadCallback extends SimpleImageLoadingListener {
    final ImageView imageView;

    AvatarLoadCallback(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        AppUtils.setCircleBitmap(loadedImage, imageView, false);
    }
}
