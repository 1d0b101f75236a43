/*
 * Shows the text form of a ForgetPwdData reply as a message. Any other entry, including null, is
 * ignored.
 */
package cn.com.ralrinix;

import cn.com.obrafen.model.Entry;
import cn.com.obrafen.listener.DataCallback;
import cn.com.ralrinix.model.ForgetPwdData;

class ForgetPwdResultCallback implements DataCallback {
    final ForgetPwdActivity activity;

    ForgetPwdResultCallback(ForgetPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setData(Entry entry) {
        if (entry instanceof ForgetPwdData) {
            activity.showMessage(entry.toString());
        }
    }
}
