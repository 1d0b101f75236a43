/*
 * Reports a failed verify-code request on the register screen; a reply with status code 0 shows
 * nothing.
 */
package cn.com.ralrinix;

import cn.com.drararel.model.LoginData;
import cn.com.obrafen.listener.DataCallback;
import cn.com.obrafen.model.Entry;

/** The server's answer to the register screen's code request: an error is shown. */
class RegisterCTA implements DataCallback {
    final RegisterActivity activity;

    RegisterCTA(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setData(Entry entry) {
        // A null entry is not a LoginData, so it also shows the network error.
        if (!(entry instanceof LoginData)) {
            activity.showMessage(ResourceIds.StringRes.net_error);
        } else if (((LoginData) entry).getStatus().getCode() != 0) {
            activity.showMessage(((LoginData) entry).getStatus().getDesc());
        }
    }
}
