/*
 * Treats a touch on the advertisement view as a click: it records it with AdvTracker and opens the
 * advertisement's first source link.
 */
package com.ixneren.android.iweekly;

import android.view.MotionEvent;
import android.view.View;

import cn.com.obrafen.util.AdvTracker;

class AdvActivityTouchListener implements View.OnTouchListener {
    final AdvMessageHandler handler;

    AdvActivityTouchListener(AdvMessageHandler advMessageHandler) {
        this.handler = advMessageHandler;
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View view, MotionEvent event) {
        AdvTracker.trackClickList(this.handler.activity.advItem.convertToArticleItem(), this.handler.activity);
        this.handler.activity.openLink(this.handler.activity.advItem.getSourceList().get(0).getLink());
        // Returning false leaves the event unconsumed, so other handlers still see it; onTouch is
        // called once for each delivered MotionEvent, not once per gesture.
        return false;
    }
}
