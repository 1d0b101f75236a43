package cn.com.obrafen.util.account;

import android.content.Context;

/**
 * The Weibo account of the older screens. The Weibo SDK is not part of this build, so no Weibo
 * session exists: the ids are empty and a user-info request or a share fails.
 */
public class AccountManager {
    private static AccountManager instance;

    public static synchronized AccountManager getInstance(Context context) {
        if (instance == null) instance = new AccountManager();
        return instance;
    }

    /** The Weibo user id of the session, "" without one. */
    public String getUserId() {
        return "";
    }

    public String getSinaId() {
        return getUserId();
    }

    public void fetchUserInfo(LoginListener listener) {
        if (listener != null) listener.onFailure("Weibo is not available");
    }

    public void share(String text, LoginListener listener) {
        if (listener != null) listener.onFailure("Weibo is not available");
    }
}
