/*
 * Shows a toast with the text of a ForgetPwdData result on the login screen; entries of any other
 * type are ignored.
 */
package cn.com.ralrinix;

import cn.com.obrafen.model.Entry;
import cn.com.obrafen.listener.DataCallback;
import cn.com.ralrinix.model.ForgetPwdData;

class ErrorCallback implements DataCallback {
  final LoginActivity activity;

  ErrorCallback(LoginActivity loginActivity) {
    activity = loginActivity;
  }

  @Override
  public void setData(Entry entry) {
    if (entry instanceof ForgetPwdData) {
      String notice = entry.toString();
      activity.showToast(notice);
    }
  }
}
