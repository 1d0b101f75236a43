package cn.com.obrafen.util;

import android.content.DialogInterface;

/** "Download" in the update dialog: shows the progress dialog and starts the download. */
class DownloadClickListener implements DialogInterface.OnClickListener {
    private final AppUpdater updater;

    DownloadClickListener(AppUpdater updater) {
        this.updater = updater;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        updater.cancelled = false;
        updater.showProgressDialog();
    }
}
