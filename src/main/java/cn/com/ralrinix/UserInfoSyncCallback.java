/*
 * Handles the profile sync reply. Only a LoginData result with status code 0 updates the stored
 * user's account and token through UserStorage, using the activity's context. Any other result
 * type or code is dropped without notice.
 */
package cn.com.ralrinix;

import cn.com.obrafen.model.Entry;
import cn.com.drararel.model.LoginData;
import cn.com.drararel.util.UserStorage;
import cn.com.obrafen.listener.DataCallback;

/** 后台用户信息更新回调 */
class UserInfoSyncCallback implements DataCallback {
  final LoginActivity loginActivity;

  UserInfoSyncCallback(LoginActivity loginActivity) {
    this.loginActivity = loginActivity;
  }

  @Override
  public void setData(Entry data) {
    if (data instanceof LoginData) {
      final LoginData loginData = (LoginData) data;
      if (loginData.getStatus().getCode() == 0) {
        UserStorage.updateUser(
            loginActivity.context,
            loginData.getAccount(),
            loginData.getToken());
      }
    }
  }
}
