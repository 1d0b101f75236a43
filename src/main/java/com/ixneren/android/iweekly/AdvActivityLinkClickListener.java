/*
 * Opens the first source link of the activity's advertisement item when the view is clicked.
 * Unlike the other advertisement click listeners, it records nothing through AdvTracker.
 */
package com.ixneren.android.iweekly;

import android.view.View;


class AdvActivityLinkClickListener implements View.OnClickListener {
    final AdvMessageHandler handler;

    AdvActivityLinkClickListener(AdvMessageHandler advMessageHandler) {
        this.handler = advMessageHandler;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.handler.activity.openLink(this.handler.activity.advItem.getSourceList().get(0).getLink());
    }
}
