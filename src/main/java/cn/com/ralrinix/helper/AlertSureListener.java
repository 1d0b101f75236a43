package cn.com.ralrinix.helper;

import android.content.DialogInterface;

/**
 * OK button of the alert dialog: closes it.
 */
class AlertSureListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
