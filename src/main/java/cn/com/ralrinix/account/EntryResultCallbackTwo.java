/*
 * Makes the same adaptation as EntryResultCallback: onResult forwards the held Entry to
 * UserService.dispatch when the first flag is true, and null otherwise.
 */
package cn.com.ralrinix.account;

import cn.com.drararel.callback.StatusListener;
import cn.com.obrafen.model.Entry;
import cn.com.obrafen.listener.DataCallback;

class EntryResultCallbackTwo implements StatusListener {

    final Entry entry;
    final DataCallback callback;
    final UserService owner;

    EntryResultCallbackTwo(UserService owner, Entry entry,
			DataCallback callback) {
		super();
		this.owner = owner;
		this.entry = entry;
		this.callback = callback;
	}


    @Override
    public void onResult(boolean arg0, boolean arg1) {
        // The second flag goes to dispatch as is, whatever the first flag is.
        owner.dispatch(arg0 ? entry : null, callback, arg1);

    }

}
