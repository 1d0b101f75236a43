/*
 * Image listener that places a received bitmap, cropped to a circle, into MainActivity2's
 * personLoginIcon. Start and failure are ignored, so the icon changes only when a load succeeds.
 */
package com.ixneren.android.iweekly;

import android.graphics.Bitmap;
import android.graphics.drawable.NinePatchDrawable;

import cn.com.drararel.callback.ImageListener;
import cn.com.ralrinix.helper.AppUtils;

class MainImageSaveCallback implements ImageListener {
    final MainActivity2 activity;

    MainImageSaveCallback(MainActivity2 mainActivity2) {
        this.activity = mainActivity2;
    }

    public void onFailed() {
    }

    public void onLoaded(Bitmap bitmap, NinePatchDrawable ninePatchDrawable, byte[] data) {
        AppUtils.setCircleBitmap(bitmap, this.activity.personLoginIcon, false);
    }

    public void onStart() {
    }
}
