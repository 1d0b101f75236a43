package com.ixneren.android.iweekly;

import android.graphics.Bitmap;
import android.graphics.drawable.NinePatchDrawable;

import cn.com.drararel.callback.ImageListener;
import cn.com.ralrinix.helper.AppUtils;

/**
 * Shows a loaded avatar bitmap as a circle in MainActivity's avatar. Start and failure leave
 * the current image unchanged.
 */
class MainActivityBitmapListener implements ImageListener {
    final MainActivity activity;

    MainActivityBitmapListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(Bitmap bitmap, NinePatchDrawable drawable, byte[] bytes) {
        AppUtils.setCircleBitmap(bitmap, activity.avatar, false);
    }

    @Override
    public void onFailed() {

    }

    @Override
    public void onStart() {

    }
}
