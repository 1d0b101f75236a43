/*
 * Click listener that closes the dialog it was built with, whichever view was tapped.
 */
package com.ixneren.android.iweekly.adapter;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
    final ShiYeAdapter adapter;

    final Dialog dialog;

    DialogDismissClickListener(ShiYeAdapter adapter, Dialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        dialog.dismiss();
    }
}
