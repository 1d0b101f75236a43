package cn.com.obrafen.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The update download's messages on the main thread: the progress bar follows the download, a
 * finished download is installed, and MSG_START_DOWNLOAD asks the user first.
 */
class UpdateHandler extends Handler {
    private final AppUpdater updater;

    UpdateHandler(AppUpdater updater) {
        super(Looper.getMainLooper());
        this.updater = updater;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: // MSG_PROGRESS
                if (updater.progressBar != null) updater.progressBar.setProgress(updater.progress);
                break;
            case 2: // MSG_FINISHED
                if (!updater.cancelled) updater.installApk();
                updater.callback.onUpdateFinished();
                break;
            case AppUpdater.MSG_START_DOWNLOAD:
                updater.showUpdateDialog();
                break;
        }
    }
}
