/*
 * Image-load listener that draws a loaded bitmap as a circle into MainActivity2's personLoginIcon.
 * The start and failure callbacks do nothing, so after a failure the icon keeps its previous
 * image.
 */
package com.ixneren.android.iweekly;

import android.graphics.Bitmap;
import android.graphics.drawable.NinePatchDrawable;

import cn.com.drararel.callback.ImageListener;
import cn.com.ralrinix.helper.AppUtils;

class MainImageLoadCallback implements ImageListener {
    final MainActivity2 activity;

    MainImageLoadCallback(MainActivity2 mainActivity2) {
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
