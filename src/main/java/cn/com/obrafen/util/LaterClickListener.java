package cn.com.obrafen.util;

import android.content.DialogInterface;

/** "Later" in the update dialog: nothing is downloaded and the update step ends. */
class LaterClickListener implements DialogInterface.OnClickListener {
    private final AppUpdater updater;

    LaterClickListener(AppUpdater updater) {
        this.updater = updater;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        updater.callback.onUpdateFinished();
    }
}
