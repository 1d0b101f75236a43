/*
 * Update callback for the main activity. Finished-update notifications trigger no action.
 */
package cn.com.obrafen;

import cn.com.obrafen.util.AppUpdater;

class MainActivityCallback implements AppUpdater.UpdateCallback {
    private final CommonMainActivity activity;

    MainActivityCallback(CommonMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdateFinished() {
    }
}
