/*
 * When the WeixinLogin callback returns data, copies its expire time into the login data and binds
 * that value with BIND_QQ. The success flag is not read, and null data does nothing.
 */
package cn.com.ralrinix;

import cn.com.drararel.model.LoginData;
import cn.com.ralrinix.account.RequestCode;
import cn.com.ralrinix.helper.WeixinLogin;

class UserInfoLoadCallback implements WeixinLogin.LoginCallback {
    final UserInfoActivity activity;

    UserInfoLoadCallback(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean success, LoginData data) {
        if (data != null) {
            activity.loginData.setExpireTime(data.getExpireTime());
            activity.bindAccount(data.getExpireTime(), RequestCode.BIND_QQ);
        }
    }
}
