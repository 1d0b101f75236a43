/*
 * Image-load callback that draws the loaded bitmap into the main activity's avatar view as a
 * circle.
 */
package com.ixneren.android.iweekly;

import android.graphics.Bitmap;
import android.graphics.drawable.NinePatchDrawable;

import cn.com.drararel.callback.ImageListener;
import cn.com.ralrinix.helper.AppUtils;

class MainImageCallback implements ImageListener {

    final MainActivity activity ;

    MainImageCallback(MainActivity activity) {
        this.activity = activity ;
    }

    @Override
    public void onLoaded(Bitmap bitmap, NinePatchDrawable patch, byte[] bytes) {
        // Only the bitmap is used; the nine-patch and raw bytes are ignored. Start and failure do
        // nothing, so on failure the avatar keeps whatever it showed.
        AppUtils.setCircleBitmap(bitmap, activity.avatar, false);
    }

    @Override
    public void onStart() {
        // ignore
    }

    @Override
    public void onFailed() {
        // ignore
    }

}
