package cn.com.obrafen.util;

import android.content.DialogInterface;

/** "Cancel" in the progress dialog: the download thread stops at its next block. */
class CancelClickListener implements DialogInterface.OnClickListener {
    private final AppUpdater updater;

    CancelClickListener(AppUpdater updater) {
        this.updater = updater;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        updater.cancelled = true;
        dialog.dismiss();
        updater.callback.onUpdateFinished();
    }
}
