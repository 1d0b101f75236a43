package cn.com.ralrinix;

import cn.com.drararel.model.LoginData;
import cn.com.obrafen.listener.DataCallback;
import cn.com.obrafen.model.Entry;

/**
 * The server's answer to a registration: the new user (account and password as typed) is logged
 * in; otherwise the server's message is shown.
 */
class RegisterWA implements DataCallback {
    final RegisterActivity activity;
    final String account;
    final String password;

    RegisterWA(RegisterActivity activity, String account, String password) {
        this.activity = activity;
        this.account = account;
        this.password = password;
    }

    @Override
    public void setData(Entry entry) {
        activity.setLoading(false);
        if (!(entry instanceof LoginData)) {
            activity.showMessage(ResourceIds.StringRes.msg_register_failed);
            return;
        }
        LoginData data = (LoginData) entry;
        if (data.getStatus().getCode() == 0) {
            data.setAccount(account);
            data.setPassword(password);
            activity.onRegisterSuccess(data);
        } else {
            activity.showMessage(data.getStatus().getDesc());
        }
    }
}
