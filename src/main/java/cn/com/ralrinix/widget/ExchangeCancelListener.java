/*
 * Negative-button handler for MyCoinView's exchange dialog; it only dismisses the dialog and
 * leaves the exchange undone.
 */
package cn.com.ralrinix.widget;

import android.content.DialogInterface;

class ExchangeCancelListener implements android.content.DialogInterface.OnClickListener {
    final MyCoinView owner;

    ExchangeCancelListener(MyCoinView view) {
        owner = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

}
