/*
 * Click listener that only dismisses the given dialog; the activity reference is stored but not
 * used in onClick.
 */
package com.ixneren.android.iweekly;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final MainActivity2 activity;
    final Dialog dialog;

    DialogDismissListener(MainActivity2 activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
