/*
 * Touch listener that never consumes an event, so the view's own click and scroll handling still
 * runs.
 */
package com.ixneren.android.iweekly;

import android.view.MotionEvent;
import android.view.View;

/**
 * 设置touch监听事件 return false 触摸事件继续传递,不会拦截触摸事件；
 */
class PassThroughTouchListener implements View.OnTouchListener {
    final SetTouchListenerTask owner;

    PassThroughTouchListener(SetTouchListenerTask owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

}
