/*
 * Turns a JSON user-info string from a login listener into a LoginData and passes it to
 * LoginActivity.saveUserInfo. Both outcomes clear the loading state first.
 */
package cn.com.ralrinix;

import org.json.JSONObject;

import cn.com.obrafen.util.account.LoginListener;
import cn.com.drararel.model.LoginData;

class LoginCallback2 implements LoginListener {
  final LoginActivity loginActivity;

  LoginCallback2(LoginActivity loginActivity) {
    this.loginActivity = loginActivity;
  }

  @Override
  public void onFailure(String msg) {
    this.loginActivity.setLoading(false);
  }

  @Override
  public void onSuccess(String userInfo) {
    this.loginActivity.setLoading(false);
    try {
      JSONObject object = new JSONObject(userInfo);
      LoginData map = new LoginData();
      // Fields map as read: idstr fills both phone and account, screen_name goes to salt and
      // profile_image_url goes to token. A missing field becomes an empty string, and a parse
      // failure is printed without saving anything.
      map.setPhone(object.optString("idstr", ""));
      map.setSalt(object.optString("screen_name"));
      map.setAccount(object.optString("idstr", ""));
      map.setToken(object.optString("profile_image_url"));
      loginActivity.saveUserInfo(map, 1);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
