/*
 * When the action fires, refreshes the ShiYe activity's bottom columns.
 */
package com.ixneren.android.iweekly;

import cn.com.obrafen.views.listener.ActionListener;

class ShiYeActivityPageCallback implements ActionListener {
    final ShiYeActivity activity;

    ShiYeActivityPageCallback(ShiYeActivity shiYeActivity) {
        this.activity = shiYeActivity;
    }

    @Override // cn.com.obrafen.views.listener.ActionListener
    public void onAction() {
        this.activity.refreshBottomColumns();
    }
}
