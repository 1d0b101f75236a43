/*
 * Handles the server reply to binding a third-party or email account from the user info screen. It
 * clears the loading state, sets a login flag on success, and always ends with a toast.
 */
package cn.com.ralrinix;

import android.text.TextUtils;

import cn.com.obrafen.model.Entry;
import cn.com.drararel.model.ResultStatus;
import cn.com.drararel.util.UserStorage;
import cn.com.ralrinix.account.RequestCode;
import cn.com.obrafen.listener.DataCallback;

class BandResultCallback implements DataCallback {
    final UserInfoActivity activity;
    final int action;

    BandResultCallback(UserInfoActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void setData(Entry entry) {
        activity.setLoading(false);
        String msg = "";
        // A null entry or one that is not a ResultStatus leaves msg empty, so the band_failed text
        // is shown.
        if (entry == null || !(entry instanceof ResultStatus)) {
        } else {
            ResultStatus status = (ResultStatus) entry;
            if (status.getStatus() == 0) {
                msg = activity.getString(R.string.band_succeed);
                // Each bind action sets a different LoginData flag. An email bind sets none and
                // replaces the toast with the sent-email text.
                if (action == RequestCode.BIND_WEIBO) {
                    activity.loginData.setRegistered(true);
                } else if (action == RequestCode.BIND_QQ) {
                    activity.loginData.setAdmin(true);
                } else if (action == RequestCode.BIND_WECHAT) {
                    activity.loginData.setSyncing(true);
                } else if (action == RequestCode.BIND_EMAIL) {
                    msg = activity.getString(R.string.send_email_done);
                }
                // On a zero status, message 0 is posted to the activity's handler before the
                // updated login data is persisted.
                activity.handler.sendEmptyMessage(0);
                UserStorage.saveLoginData(activity, activity.loginData);
            } else {
                msg = status.getDesc();
            }
        }
        activity.showMessage(TextUtils.isEmpty(msg) ? activity.getString(R.string.band_failed) : msg);
    }
}
