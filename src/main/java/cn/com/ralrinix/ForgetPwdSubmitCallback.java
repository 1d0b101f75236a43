/*
 * Handles the server reply to a password-reset step. For action 1, a zero status shows the success
 * text and continues to requestReset with the stored phone and code. For action 2 it returns
 * without a message. A failed status shows the server's description.
 */
package cn.com.ralrinix;

import android.text.TextUtils;

import cn.com.obrafen.model.Entry;
import cn.com.drararel.model.LoginData;
import cn.com.drararel.model.ResultStatus;
import cn.com.obrafen.listener.DataCallback;

class ForgetPwdSubmitCallback implements DataCallback {
    final ForgetPwdActivity activity;
    final int action;
    final String phone;
    final String code;

    ForgetPwdSubmitCallback(ForgetPwdActivity activity, int action, String phone, String code) {
        this.activity = activity;
        this.action = action;
        this.phone = phone;
        this.code = code;
    }

    @Override
    public void setData(Entry entry) {
        activity.setLoading(false);
        // If msg is still empty at the end, the generic failure text is shown. This covers entries
        // that are not LoginData and a zero status with any other action.
        String msg = "";
        if (entry instanceof LoginData) {
            ResultStatus status = ((LoginData) entry).getStatus();
            if (status.getStatus() != 0) {
                msg = status.getDesc();
            } else {
                if (action == 1) {
                    msg = activity.getString(R.string.modify_success);
                    activity.requestReset(phone, code);
                } else if (action == 2) {
                    return;
                }
            }
        }
        activity.showMessage(TextUtils.isEmpty(msg)
                ? activity.getString(R.string.msg_find_pwd_failed) : msg);
    }
}
