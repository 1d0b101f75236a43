package cn.com.obrafen.util.sina;

import android.content.Context;

import cn.com.obrafen.util.account.BoolCallback;

/**
 * Checks and asks for the Weibo authorisation of the older login screen. Without the Weibo SDK
 * in this build there is never a valid session, and authorising reports failure.
 */
public class SessionChecker {
    private BoolCallback callback;
    private boolean authorizing;

    public SessionChecker(Context context) {
    }

    public boolean isSessionValid() {
        return false;
    }

    public void authorize() {
        authorizing = true;
        if (callback != null) finish();
    }

    public void setCallback(BoolCallback callback) {
        this.callback = callback;
        if (authorizing) finish();
    }

    private void finish() {
        authorizing = false;
        callback.onResult(false);
    }
}
