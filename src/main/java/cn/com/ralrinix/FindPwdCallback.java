/*
 * Handles the server reply to a password-reset request from ModifyPwdActivity. It always clears
 * the loading state first. Status 0 shows an alert whose message includes the phone. Anything else
 * shows the server's description, or a generic failure string.
 */
package cn.com.ralrinix;

import android.text.TextUtils;

import cn.com.obrafen.model.Entry;
import cn.com.drararel.model.LoginData;
import cn.com.drararel.model.ResultStatus;
import cn.com.ralrinix.helper.AppUtils;
import cn.com.obrafen.listener.DataCallback;

class FindPwdCallback implements DataCallback {
  final ModifyPwdActivity findPwdActivity;
  final String phone;

  FindPwdCallback(ModifyPwdActivity findPwdActivity, String phone) {
    this.findPwdActivity = findPwdActivity;
    this.phone = phone;
  }

  @Override
  public void setData(Entry result) {
    findPwdActivity.setLoading(false);
    String msg = "";
    if (result instanceof LoginData) {
      ResultStatus status = ((LoginData) result).getStatus();
      if (status.getStatus() == 0) {// ok
        msg = String.format(findPwdActivity.getString(ResourceIds.StringRes.msg_find_pwd_success,
            this.phone));
        AppUtils.showAlert(findPwdActivity.context,
            findPwdActivity.getString(ResourceIds.StringRes.reset_password), msg);
        return;
      } else {
        msg = status.getDesc();
      }
    }
    // This covers a result that is not LoginData and an empty or null status description, so the
    // user always gets some failure text.
    if (TextUtils.isEmpty(msg)) {
      msg = findPwdActivity.getString(ResourceIds.StringRes.msg_find_pwd_failed);
    }
    findPwdActivity.showMessage(msg);
  }
}
