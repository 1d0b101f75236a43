/*
 * Drives the ShiYe activity's auto-play loop on the handler's thread.
 */
package com.ixneren.android.iweekly;

import android.os.Handler;
import android.os.Message;

class ShiYeActivityHandler extends Handler {
    final ShiYeActivity activity;

    ShiYeActivityHandler(ShiYeActivity activity) {
        this.activity = activity;
    }

    @Override // android.os.Handler
    public void handleMessage(Message msg) {
        // Only message code 1 is handled, and only while autoPlaying is true; each handled message
        // advances the pager and calls startAutoPlay again.
        if (msg.what == 1 && this.activity.autoPlaying) {
            this.activity.mainPager.moveToNextPage();
            this.activity.startAutoPlay();
        }
    }
}
