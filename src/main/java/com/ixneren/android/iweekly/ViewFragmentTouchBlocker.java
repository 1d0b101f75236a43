/*
 * Touch listener that consumes every event, so the view's own touch and click handling never runs.
 */
package com.ixneren.android.iweekly;

import android.view.MotionEvent;
import android.view.View;

class ViewFragmentTouchBlocker implements View.OnTouchListener {

    final ViewFragment fragment;

    ViewFragmentTouchBlocker(ViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
