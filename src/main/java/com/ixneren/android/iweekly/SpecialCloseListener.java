/*
 * Closes the special-topic activity when its close control is clicked.
 */
package com.ixneren.android.iweekly;

import android.view.View;

/**
 * 关闭专题
 */
class SpecialCloseListener implements View.OnClickListener {
    final SpecialActivity activity;

    SpecialCloseListener(SpecialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
