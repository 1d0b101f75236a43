/*
 * Receives a server entry for the bind screen and checks whether it is a ForgetPwdData, without
 * touching the activity or its views.
 */
package cn.com.ralrinix;

import cn.com.obrafen.model.Entry;
import cn.com.obrafen.listener.DataCallback;
import cn.com.ralrinix.model.ForgetPwdData;

class BandEntryCallback implements DataCallback {
    final BandDetailActivity activity;

    BandEntryCallback(BandDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setData(Entry entry) {
        boolean isForgetPwd = entry instanceof ForgetPwdData;
    }
}
