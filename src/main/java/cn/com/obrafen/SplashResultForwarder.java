package cn.com.obrafen;

import cn.com.obrafen.launch.AppPushManager;

/**
 * Passes push-manager splash results to the splash activity, with the arguments unchanged.
 */
class SplashResultForwarder implements AppPushManager.ResultCallback {
    final CommonSplashActivity activity;

    SplashResultForwarder(CommonSplashActivity commonSplashActivity) {
        activity = commonSplashActivity;
    }

    @Override
    public void onSplashResult(boolean b1, String s1, int i, boolean flag) {
        activity.handleSplashResult(b1, s1, i, flag);
    }
}
