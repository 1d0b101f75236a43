/*
 * Image listener that drives sharing from the image load. When loading starts it prepares the
 * default bitmap and runs the share right away. Each loaded, non-null bitmap is stored and the
 * share runs again, so the share can happen twice for one article.
 */
package cn.com.obrafen.share;

import android.graphics.Bitmap;
import android.graphics.drawable.NinePatchDrawable;

import cn.com.drararel.callback.ImageListener;

class ImageLoadCallback implements ImageListener {
    final ShareBase shareBase;

    ImageLoadCallback(ShareBase shareBase) {
        this.shareBase = shareBase;
    }

    @Override
    public void onStart() {
        // The default bitmap is set before the first share so that shareText has a fallback image
        // while the real one is still loading.
        this.shareBase.defaultBitmap = this.shareBase.loadDefaultBitmap();
        this.shareBase.share();
    }

    @Override
    public void onLoaded(Bitmap bitmap, NinePatchDrawable drawable,
            byte[] buffer) {
        if (bitmap != null) {
            this.shareBase.bitmap = bitmap;
            this.shareBase.share();
        }
    }

    @Override
    public void onFailed() {
    }
}
