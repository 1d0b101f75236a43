/*
 * Closes the dialog it is attached to when clicked. It dismisses the dialog passed to onClick, not
 * the stored listener.
 */
package cn.com.ralrinix;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final ForgetEmailDialogListener dialog;

    DismissDialogListener(ForgetEmailDialogListener dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
