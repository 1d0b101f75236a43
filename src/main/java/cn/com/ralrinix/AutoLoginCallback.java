/*
 * Handles the reply to an automatic login started from LoginActivity. A LoginData with status 0
 * and a non-empty uid is marked auto-login, saved with its token through UserStorage and then
 * passed to onLoginSuccess; no password is stored on this path. Any other LoginData shows the
 * server's desc or the generic failure text, and non-LoginData entries are ignored.
 */
package cn.com.ralrinix;

import android.text.TextUtils;

import cn.com.obrafen.model.Entry;
import cn.com.drararel.model.LoginData;
import cn.com.drararel.model.ResultStatus;
import cn.com.drararel.util.UserStorage;
import cn.com.obrafen.listener.DataCallback;
import cn.com.ralrinix.helper.AppUtils;

class AutoLoginCallback implements DataCallback {
  final LoginActivity activity;
  final String account;

  AutoLoginCallback(LoginActivity loginActivity, String account) {
    activity = loginActivity;
    this.account = account;
  }

  @Override
  public void setData(Entry entry) {
    if (entry instanceof LoginData) {
      LoginData loginData = (LoginData) entry;
      ResultStatus status = loginData.getStatus();
      int code = status.getStatus();
      if (code == 0 && !TextUtils.isEmpty(loginData.getUid())) {
        // success
        loginData.setAutoLogin(true);
        // The account goes into phone when AppUtils.checkPhone accepts it, otherwise into
        // signature.
        if (AppUtils.checkPhone(activity.context, account)) {
          loginData.setPhone(account);
        } else {
          loginData.setSignature(account);
        }
        UserStorage.saveLoginData(activity.context, loginData);
        UserStorage.saveUserToken(activity.context, loginData.getAccount(), loginData.getToken());
        activity.onLoginSuccess(loginData);
      } else {
        String errorMessage = status.getDesc();
        if (!TextUtils.isEmpty(errorMessage)) {
          activity.showToast(errorMessage);
        } else {
          activity.showToastRes(ResourceIds.StringRes.msg_login_fail);
        }
      }
    }
  }
}
