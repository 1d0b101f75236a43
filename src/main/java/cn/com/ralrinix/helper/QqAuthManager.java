package cn.com.ralrinix.helper;

import android.content.Context;
import android.content.Intent;

import cn.com.obrafen.util.account.BoolCallback;

/**
 * QQ sign-in of the older login screen. The QQ SDK is not part of this build: login reports
 * failure at once and there is no open id.
 */
public class QqAuthManager {
    private static QqAuthManager instance;
    private BoolCallback callback;

    public static synchronized QqAuthManager getInstance(Context context) {
        if (instance == null) instance = new QqAuthManager();
        return instance;
    }

    public void setCallback(BoolCallback callback) {
        this.callback = callback;
    }

    public void login() {
        if (callback != null) callback.onResult(false);
    }

    /** The answer of the QQ login screen; without the SDK there is none to read. */
    public void handleLoginResult(Intent data) {
        login();
    }

    public String getOpenId() {
        return "";
    }
}
