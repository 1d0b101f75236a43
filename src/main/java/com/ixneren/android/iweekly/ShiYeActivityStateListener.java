/*
 * When the callback reports a cancel, refreshes the ShiYe activity's unread badges.
 */
package com.ixneren.android.iweekly;

import cn.com.obrafen.views.listener.SimpleCallback;

class ShiYeActivityStateListener implements SimpleCallback {
    final ShiYeActivity activity;

    ShiYeActivityStateListener(ShiYeActivity shiYeActivity) {
        this.activity = shiYeActivity;
    }

    @Override // cn.com.obrafen.views.listener.SimpleCallback
    public void onCancel() {
        this.activity.updateUnreadBadges();
    }
}
