/*
 * Sends the option's index to the activity's privacy-version submission and then closes the
 * dialog, so the choice is submitted before the dialog disappears.
 */
package com.ixneren.android.iweekly;

import android.app.Dialog;
import android.view.View;

class DialogOptionClickListener implements View.OnClickListener {
    final MainActivity2 activity;
    final Dialog dialog;
    final int index;

    DialogOptionClickListener(MainActivity2 activity, int index, Dialog dialog) {
        this.activity = activity;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.submitPrivacyVersion(index);
        dialog.dismiss();
    }
}
