/*
 * After a successful Weibo re-authentication, reads the Sina id from AccountManager, stores it as
 * the login data's phone, and binds it with BIND_WEIBO. A failure does nothing.
 */
package cn.com.ralrinix;

import android.util.Log;

import cn.com.obrafen.util.account.AccountManager;
import cn.com.obrafen.util.account.BoolCallback;
import cn.com.ralrinix.account.RequestCode;

class ReauthCallback implements BoolCallback {
    final UserInfoActivity activity;

    ReauthCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success) {
        if (success) {
            String sinaId = AccountManager.getInstance(activity).getSinaId();
            Log.e("重新认证sinaId", sinaId);
            activity.loginData.setPhone(sinaId);
            activity.bindAccount(sinaId, RequestCode.BIND_WEIBO);
        }
    }
}
