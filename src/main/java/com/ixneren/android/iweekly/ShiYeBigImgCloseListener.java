/*
 * Closes the big-image activity when the close control is clicked.
 */
package com.ixneren.android.iweekly;

import android.view.View;

class ShiYeBigImgCloseListener implements View.OnClickListener {
    final ShiYeBigImgActivity activity;
    ShiYeBigImgCloseListener(ShiYeBigImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
