/*
 * Click handler that closes the panoramic screen by finishing the PanoramicActivity it was given.
 */
package com.ixneren.android.iweekly;

import android.view.View;

class PanoramicCloseListener implements View.OnClickListener {
    final PanoramicActivity activity;

    PanoramicCloseListener(PanoramicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
