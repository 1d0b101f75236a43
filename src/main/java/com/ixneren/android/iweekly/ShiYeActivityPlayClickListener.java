/*
 * Opens the bottom share sheet for the article shown on the ShiYe activity's main pager when the
 * view is clicked.
 */
package com.ixneren.android.iweekly;

import android.view.View;

import cn.com.obrafen.share.ShareLauncher;
import cn.com.drararel.util.ValueUtils;

class ShiYeActivityPlayClickListener implements View.OnClickListener {
    final ShiYeActivity activity;

    ShiYeActivityPlayClickListener(ShiYeActivity shiYeActivity) {
        this.activity = shiYeActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        int index = this.activity.mainPager.getCurrentItem();
        // The pager index is checked against articleItems first, so a click with an empty list or
        // a list shorter than the pager does nothing.
        if (ValueUtils.listNotEmpty(this.activity.articleItems) && this.activity.articleItems.size() > index) {
            ShareLauncher.shareWithBottomRes(this.activity.context, this.activity.articleItems.get(index), 0);
        }
    }
}
