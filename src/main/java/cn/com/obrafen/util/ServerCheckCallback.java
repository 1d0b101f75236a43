package cn.com.obrafen.util;

import cn.com.obrafen.listener.DataCallback;
import cn.com.obrafen.model.Entry;
import cn.com.obrafen.model.Version;

/** The server's version answer: a Version goes to the updater, anything else ends the step. */
class ServerCheckCallback implements DataCallback {
    private final AppUpdater updater;

    ServerCheckCallback(AppUpdater updater) {
        this.updater = updater;
    }

    @Override
    public void setData(Entry entry) {
        if (entry instanceof Version) updater.applyVersion((Version) entry);
        else updater.callback.onUpdateFinished();
    }
}
