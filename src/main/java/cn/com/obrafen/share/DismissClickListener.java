/*
 * Dialog button listener that only closes the dialog it was clicked in, checking first that the
 * dialog is not null.
 */
package cn.com.obrafen.share;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final ShareBase shareBase;

    DismissClickListener(ShareBase shareBase) {
        this.shareBase = shareBase;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (null != dialog) {
            dialog.dismiss();
        }
    }
}
