/*
 * Handles the server reply to a password change. Status 0 shows the success message and closes
 * ModifyPwdActivity. Anything else shows the server's description, or a generic failure string
 * when that is empty.
 */
package cn.com.ralrinix;

import android.text.TextUtils;

import cn.com.obrafen.model.Entry;
import cn.com.drararel.model.LoginData;
import cn.com.drararel.model.ResultStatus;
import cn.com.obrafen.listener.DataCallback;

class ModifyPwdCallback implements DataCallback {
  final ModifyPwdActivity modifyPwdActivity;

  ModifyPwdCallback(ModifyPwdActivity modifyPwdActivity) {
    this.modifyPwdActivity = modifyPwdActivity;
  }

  @Override
  public void setData(Entry result) {
    modifyPwdActivity.setLoading(false);
    String msg = "";
    if (result instanceof LoginData) {
      ResultStatus status = ((LoginData) result).getStatus();
      if (status.getStatus() == 0) {// ok
        modifyPwdActivity.showMessage(ResourceIds.StringRes.msg_modify_success);
        modifyPwdActivity.finish();
        // Returning here keeps the failure branch below from also showing a message after the
        // activity closes.
        return;
      } else {
        msg = status.getDesc();
      }
    }
    if (TextUtils.isEmpty(msg)) {
      msg = this.modifyPwdActivity.getString(ResourceIds.StringRes.msg_modify_pwd_failed);
    }
    this.modifyPwdActivity.showMessage(msg);
  }
}
