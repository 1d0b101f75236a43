package com.ixneren.android.iweekly;

import cn.com.obrafen.views.listener.CancelListener;

class ShiYeActivityStateListener implements CancelListener {
    final ShiYeActivity activity;

    ShiYeActivityStateListener(ShiYeActivity shiYeActivity) {
        this.activity = shiYeActivity;
    }

    @Override // cn.com.obrafen.views.listener.CancelListener
    public void onCancel() {
        this.activity.updateUnreadBadges();
    }
}
