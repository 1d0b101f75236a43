/*
 * Applies LoginData returned by the server to the user info screen. On a zero status the login
 * type is copied over. A receive request then only shows a toast; otherwise the new data is saved
 * and replaces activity.loginData. Both paths post message 1 to the handler.
 */
package cn.com.ralrinix;

import cn.com.obrafen.model.Entry;
import cn.com.drararel.model.LoginData;
import cn.com.drararel.model.ResultStatus;
import cn.com.drararel.util.UserStorage;
import cn.com.obrafen.listener.DataCallback;

class UserInfoReceiveCallback implements DataCallback {
    final UserInfoActivity activity;
    final boolean receive;

    UserInfoReceiveCallback(UserInfoActivity activity, boolean receive) {
        this.activity = activity;
        this.receive = receive;
    }

    @Override
    public void setData(Entry entry) {
        activity.setLoading(false);
        if (entry instanceof LoginData) {
            LoginData data = (LoginData) entry;
            ResultStatus status = data.getStatus();
            if (status.getStatus() == 0) {
                activity.loginData.setLoginType(data.getLoginType());
                if (receive) {
                    activity.showMessage(R.string.userinfo_receive_success);
                } else {
                    UserStorage.saveLoginData(activity, data);
                    activity.loginData = data;
                }
                activity.handler.sendEmptyMessage(1);
            } else {
                // A failed status shows the server's description. An entry that is not LoginData
                // only clears the loading state.
                activity.showMessage(status.getDesc());
            }
        }
    }
}
