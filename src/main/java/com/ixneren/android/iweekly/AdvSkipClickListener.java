/*
 * Turns a tap on the skip control into message 2 on the ad handler, ending the ad exactly as the
 * countdown does.
 */
package com.ixneren.android.iweekly;

import android.view.View;

class AdvSkipClickListener implements View.OnClickListener {

    final AdvActivity activity;

    AdvSkipClickListener(AdvActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.handler.sendEmptyMessage(2);
    }
}
