/*
 * Relays the Sina session result to LoginActivity: success continues with loginWithStoredToken,
 * and failure is ignored without any message.
 */
package cn.com.ralrinix;

import cn.com.obrafen.util.account.BoolCallback;

/** Session is refreshed and account can be fetched */
class SessionLoginCallback implements BoolCallback {
  final LoginActivity loginActivity;

  SessionLoginCallback(LoginActivity loginActivity) {
    this.loginActivity = loginActivity;
  }

  @Override
  public void onResult(boolean success) {
    if (success) {
      loginActivity.loginWithStoredToken();
    }
  }
}
