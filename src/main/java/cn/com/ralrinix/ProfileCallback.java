/*
 * Handles a profile response during login, checking only the status code and not the uid. On code
 * 0 the avatar is loaded for the LoginData given at construction, while onLoginSuccess receives
 * the newly returned profile, so the two may be different objects. Failures show the server
 * message or the generic failure text.
 */
package cn.com.ralrinix;

import android.text.TextUtils;

import cn.com.obrafen.model.Entry;
import cn.com.drararel.model.LoginData;
import cn.com.drararel.model.ResultStatus;
import cn.com.obrafen.listener.DataCallback;

class ProfileCallback implements DataCallback {
  final LoginActivity activity;
  final LoginData loginData;

  ProfileCallback(LoginActivity loginActivity, LoginData loginData) {
    activity = loginActivity;
    this.loginData = loginData;
  }

  @Override
  public void setData(Entry entry) {
    String errorMessage = "";
    if (entry instanceof LoginData) {
      LoginData profile = (LoginData) entry;
      ResultStatus status = profile.getStatus();
      int code = status.getStatus();
      if (code == 0) {
        // success
        activity.loadUserAvatar(loginData);
        activity.onLoginSuccess(profile);
        return;
      } else {
        errorMessage = status.getDesc();
      }
    } 
    if(TextUtils.isEmpty(errorMessage)) {
      errorMessage = activity.getString(ResourceIds.StringRes.msg_login_fail);
    }
    activity.showToast(errorMessage);
  }
}
