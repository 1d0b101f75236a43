/*
 * Passes WeixinLogin's result to LoginActivity: a successful result goes to saveUserInfo with the
 * argument 3, and a failure shows the generic login-failure toast.
 */
package cn.com.ralrinix;

import cn.com.drararel.model.LoginData;
import cn.com.ralrinix.helper.WeixinLogin;

class LoginListener implements WeixinLogin.LoginCallback {
  final LoginActivity activity;

  LoginListener(LoginActivity loginActivity) {
    activity = loginActivity;
  }

  @Override
  public void onResult(boolean succeed, LoginData loginData) {
    if (succeed) {
      activity.saveUserInfo(loginData, 3);
    } else {
      activity.showToastRes(ResourceIds.StringRes.msg_login_fail);
    }
  }
}
