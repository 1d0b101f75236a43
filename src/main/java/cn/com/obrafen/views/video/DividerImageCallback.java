/*
 * Applies an image delivered by the image loader as a list's row divider, using the nine-patch
 * form when present and otherwise wrapping the plain bitmap; start and failure callbacks leave the
 * divider unchanged.
 */
package cn.com.obrafen.views.video;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.NinePatchDrawable;
import android.widget.ListView;

import cn.com.drararel.callback.ImageListener;

final class DividerImageCallback implements ImageListener {
    final ListView listView;

    DividerImageCallback(ListView listView) {
        this.listView = listView;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onLoaded(Bitmap bitmap, NinePatchDrawable np, byte[] data) {
        if (np != null) {
            listView.setDivider(np);
        } else {
            listView.setDivider(new BitmapDrawable(bitmap));
        }
    }

    @Override
    public void onFailed() {
    }
}
