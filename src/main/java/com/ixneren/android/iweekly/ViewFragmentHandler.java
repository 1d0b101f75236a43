/*
 * Runs the view fragment's auto-scroll step on the handler's thread.
 */
package com.ixneren.android.iweekly;

import android.os.Handler;
import android.os.Message;

class ViewFragmentHandler extends Handler {
    final ViewFragment fragment;

    ViewFragmentHandler(ViewFragment viewFragment) {
        this.fragment = viewFragment;
    }

    @Override // android.os.Handler
    public void handleMessage(Message msg) {
        if (msg.what == 1 && this.fragment.autoScrolling) {
            // Only message code 1 is handled while autoScrolling is true; both pagers advance
            // together so the image pager and index pager stay on the same item.
            this.fragment.viewPager.moveToNextPage();
            this.fragment.indexPager.moveToNextPage();
            this.fragment.startAutoScroll();
        }
    }
}
