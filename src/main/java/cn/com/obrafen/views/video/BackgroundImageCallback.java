/*
 * Applies an image delivered by the image loader as a view's background, using the nine-patch form
 * when the loader supplies one and otherwise wrapping the bitmap; start and failure callbacks
 * leave the background unchanged.
 */
package cn.com.obrafen.views.video;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.NinePatchDrawable;
import android.view.View;

import cn.com.drararel.callback.ImageListener;

final class BackgroundImageCallback implements ImageListener {
    final View view;

    BackgroundImageCallback(View view) {
        this.view = view;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onLoaded(Bitmap bitmap, NinePatchDrawable np, byte[] data) {
        if (np != null) {
            view.setBackgroundDrawable(np);
        } else {
            view.setBackgroundDrawable(new BitmapDrawable(bitmap));
        }
    }

    @Override
    public void onFailed() {
    }
}
