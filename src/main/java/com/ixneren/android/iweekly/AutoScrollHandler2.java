/*
 * Handler that drives the carousel: a message with what == 1 moves the fragment's ViewPager one
 * page forward and then calls scheduleAutoScroll on the fragment.
 */
package com.ixneren.android.iweekly;

import android.os.Handler;
import android.os.Message;

class AutoScrollHandler2 extends Handler {
    final ShiYeFragmentView2 fragment;

    AutoScrollHandler2(ShiYeFragmentView2 fragment) {
        this.fragment = fragment;
    }

    public void handleMessage(Message msg) {
        // Messages with any other what value are ignored.
        if (msg.what == 1) {
            fragment.viewPager.setCurrentItem(fragment.viewPager.getCurrentItem() + 1);
            fragment.scheduleAutoScroll();
        }
    }
}
