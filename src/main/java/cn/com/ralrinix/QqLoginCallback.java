/*
 * Relays the QQ auth result to LoginActivity: success continues with loginWithCachedAccount, and
 * failure only hides the loading indicator.
 */
package cn.com.ralrinix;

import cn.com.obrafen.util.account.BoolCallback;

/** QQ登录回调 */
class QqLoginCallback implements BoolCallback {
  final LoginActivity loginActivity;

  QqLoginCallback(LoginActivity loginActivity) {
    this.loginActivity = loginActivity;
  }

  @Override
  public void onResult(boolean success) {
    if (success) {
      loginActivity.loginWithCachedAccount();
    } else {
      loginActivity.showLoading(false);
    }
  }
}
