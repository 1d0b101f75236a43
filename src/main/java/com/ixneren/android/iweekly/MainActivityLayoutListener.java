/*
 * Keeps SlateApplication.screenHeight in step with the current screen height measured through
 * ViewUtils. The measurement repeats on every global layout pass of the observed view tree.
 */
package com.ixneren.android.iweekly;

import android.view.ViewTreeObserver;

import com.ixneren.android.iweekly.util.ViewUtils;
import cn.com.drararel.SlateApplication;

class MainActivityLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final MainActivity activity;

    MainActivityLayoutListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onGlobalLayout() {
        int heightDifference = ViewUtils.getScreenHeight(this.activity.context);
        // The shared static is written only when the value changed, so repeated layout passes with
        // the same height leave it untouched.
        if (heightDifference != SlateApplication.screenHeight) {
            SlateApplication.screenHeight = heightDifference;
        }
    }
}
