package com.ixneren.android.iweekly;

import android.content.Context;
import android.view.ViewTreeObserver;

import cn.com.obrafen.util.ScreenUtils;
import cn.com.drararel.SlateApplication;

class MainActivityLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final MainActivity activity;

    MainActivityLayoutListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onGlobalLayout() {
        // Runs on every layout pass. The global screenHeight is rewritten only when the measured
        // height differs.
        int heightDifference = ScreenUtils.getScreenHeight((Context) this.activity.context);
        if (heightDifference != SlateApplication.screenHeight) {
            SlateApplication.screenHeight = heightDifference;
        }
    }
}
