/*
 * Receives the login result that follows a password reset and closes the reset screen on success.
 * Loading is hidden first on every path.
 */
package cn.com.ralrinix;

import android.text.TextUtils;

import cn.com.obrafen.model.Entry;
import cn.com.drararel.model.LoginData;
import cn.com.drararel.model.ResultStatus;
import cn.com.drararel.util.UserStorage;
import cn.com.obrafen.listener.DataCallback;

class ForgetPwdCallback implements DataCallback {
  final ForgetPwdActivity activity;
  final String password;
  final String account;

  ForgetPwdCallback(ForgetPwdActivity activity, String password, String account) {
    this.activity = activity;
    this.password = password;
    this.account = account;
  }

  @Override
  public void setData(Entry entry) {
    activity.showLoading(false);
    String errorMessage = "";
    if (entry instanceof LoginData) {
      LoginData loginData = (LoginData) entry;
      ResultStatus status = loginData.getStatus();
      int code = status.getStatus();
      if (code == 0 && !TextUtils.isEmpty(loginData.getUid())) {
        // success
        loginData.setPassword(password);
        loginData.setAutoLogin(true);
        loginData.setCookie(account);
        UserStorage.saveLoginData(activity, loginData);
        UserStorage.saveUserToken(activity, loginData.getAccount(), loginData.getToken());
        activity.finish();
        return;
      } else {
        errorMessage = status.getDesc();
      }
    } 
    // A non-LoginData entry or an empty server message leaves errorMessage empty, so the generic
    // failure text is shown.
    if(TextUtils.isEmpty(errorMessage)) {
      errorMessage = activity.getString(ResourceIds.StringRes.msg_login_fail);
    }
    activity.showToast(errorMessage);
  }
}
