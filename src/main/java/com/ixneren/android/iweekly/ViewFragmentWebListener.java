/*
 * Waits 500 ms after the web page reports a finished load, then runs the fragment's delayed task
 * on its handler.
 */
package com.ixneren.android.iweekly;

import cn.com.obrafen.widget.CommonWebView;

class ViewFragmentWebListener implements CommonWebView.LoadFinishListener {

    final ViewFragment owner;

    ViewFragmentWebListener(ViewFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadFinish(boolean isLoadFinished) {
        // 页面加载完成后延迟执行
        if (isLoadFinished) {
            // The delayed runnable gets this listener, and through it reaches the fragment.
            owner.handler.postDelayed(new ViewFragmentDelayRunnable(this), 500);
        }
    }
}
