/*
 * Adapts a two-flag StatusListener result into a call to UserService.dispatch, passing the held
 * Entry on success and null otherwise.
 */
package cn.com.ralrinix.account;

import cn.com.drararel.callback.StatusListener;
import cn.com.obrafen.model.Entry;
import cn.com.obrafen.listener.DataCallback;

class EntryResultCallback implements StatusListener {

    final Entry entry;
    final DataCallback callback;
    final UserService owner;

    EntryResultCallback(UserService owner,Entry entry, DataCallback callback2) {
        super();
        this.owner=owner;
        this.entry = entry;
        this.callback = callback2;
    }

    @Override
    public void onResult(boolean arg0, boolean arg1) {
        // For example, onResult(false, true) calls dispatch(null, callback, true); the second flag
        // is forwarded unchanged.
        owner.dispatch(arg0 ? entry : null, callback, arg1);

    }

}
