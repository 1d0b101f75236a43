package com.ixneren.android.iweekly;

import android.view.View;

/** The ad's jump button: skips the ad as the countdown does at zero (message 2). */
class AdvJumpClickListener implements View.OnClickListener {
    final AdvMessageHandler handler;

    AdvJumpClickListener(AdvMessageHandler advMessageHandler) {
        this.handler = advMessageHandler;
    }

    @Override
    public void onClick(View v) {
        handler.sendEmptyMessage(2);
    }
}
