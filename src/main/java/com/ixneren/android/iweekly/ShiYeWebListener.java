/*
 * Waits 500 ms after the web page reports a finished load, then runs the activity's delayed task
 * on its delay handler.
 */
package com.ixneren.android.iweekly;

import cn.com.obrafen.widget.CommonWebView;

class ShiYeWebListener implements CommonWebView.LoadFinishListener {

    final ShiYeActivity activity;

    ShiYeWebListener(ShiYeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadFinish(boolean isLoadFinished) {
        // 页面加载完成后延迟执行
        if (isLoadFinished) {
            // A false flag schedules nothing, so the delayed task only runs after a finished load.
            activity.delayHandler.postDelayed(new ShiYeActivityDelayRunnable(this), 500);
        }
    }
}
