/*
 * When the email reset dialog is confirmed, it requests a password reset of kind 2 for the stored
 * account and token. It then closes this dialog and opens a notice dialog whose button only
 * dismisses it.
 */
package cn.com.ralrinix;

import android.app.AlertDialog;
import android.content.DialogInterface;

class ForgetEmailDialogListener implements DialogInterface.OnClickListener {
    final ForgetPwdActivity activity;
    final String account;
    final String token;

    ForgetEmailDialogListener(ForgetPwdActivity activity, String account, String token) {
        this.activity = activity;
        this.account = account;
        this.token = token;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.resetPassword(2, account, token, null);
        dialog.dismiss();
        // The notice is built on the activity rather than on the dialog just dismissed.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.forget_email_text1)
                .setMessage(R.string.forget_email_text2)
                .setPositiveButton(R.string.sure, new DismissDialogListener(this))
                .show();
    }
}
