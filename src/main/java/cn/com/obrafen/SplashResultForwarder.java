/*
 * Passes the push manager's splash result to the splash activity, forwarding the success flag,
 * data, response code and extra flag unchanged.
 */
package cn.com.obrafen;

import cn.com.obrafen.launch.AppPushManager;

class SplashResultForwarder implements AppPushManager.ResultCallback {
    final CommonSplashActivity activity;

    SplashResultForwarder(CommonSplashActivity commonSplashActivity) {
        activity = commonSplashActivity;
    }

    @Override
    public void onSplashResult(boolean success, String data, int responseCode, boolean extra) {
        activity.handleSplashResult(success, data, responseCode, extra);
    }
}
