/*
 * Handles a click on the advertisement screen's ad view in the same way as the action listener. It
 * reports the click to AdvTracker and then opens the first source link of the activity's
 * advertisement item.
 */
package com.ixneren.android.iweekly;

import android.view.View;

import cn.com.obrafen.util.AdvTracker;

class AdvActivityAdClickListener implements View.OnClickListener {
    final AdvMessageHandler handler;

    AdvActivityAdClickListener(AdvMessageHandler advMessageHandler) {
        this.handler = advMessageHandler;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        AdvTracker.trackClickList(this.handler.activity.advItem.convertToArticleItem(), this.handler.activity);
        // The advertisement item must have a non-empty source list, because only index 0 is read.
        this.handler.activity.openLink(this.handler.activity.advItem.getSourceList().get(0).getLink());
    }
}
