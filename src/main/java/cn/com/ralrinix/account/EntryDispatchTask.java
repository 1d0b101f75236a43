/*
 * A Runnable that hands a fixed Entry to a DataCallback when it runs, so the delivery happens on
 * whichever thread executes it.
 */
package cn.com.ralrinix.account;

import cn.com.obrafen.model.Entry;
import cn.com.obrafen.listener.DataCallback;

class EntryDispatchTask implements Runnable {

    final Entry entry;
    final DataCallback callback;
    final UserService owner;

    EntryDispatchTask(UserService owner, DataCallback callback2, Entry entry) {
        super();
        this.owner=owner;
        this.entry = entry;
        this.callback = callback2;
    }

    @Override
    public void run() {
        callback.setData(entry);

    }

}
