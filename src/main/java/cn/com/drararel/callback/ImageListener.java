package cn.com.drararel.callback;

import android.graphics.Bitmap;
import android.graphics.drawable.NinePatchDrawable;

/**
 * Callbacks for one image load: started, loaded or failed.
 */
public interface ImageListener {
    void onStart();

    void onLoaded(Bitmap bitmap, NinePatchDrawable drawable, byte[] gif);

    void onFailed();
}
