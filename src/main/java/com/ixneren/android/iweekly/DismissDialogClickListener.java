/*
 * Click handler that only dismisses the dialog it was built with, leaving the fragment's state
 * untouched.
 */
package com.ixneren.android.iweekly;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final ViewFragment fragment;
    final Dialog dialog;

    DismissDialogClickListener(ViewFragment viewFragment, Dialog dialog) {
        this.fragment = viewFragment;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
