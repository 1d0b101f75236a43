/*
 * Clears the loading state of the new-card screen and passes the server entry unchanged to the
 * activity's handleWriteResult.
 */
package cn.com.ralrinix;

import cn.com.obrafen.model.Entry;
import cn.com.obrafen.listener.DataCallback;

class WriteNewCardCallback implements DataCallback {
    final WriteNewCardActivity activity;

    WriteNewCardCallback(WriteNewCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setData(Entry entry) {
        activity.setLoading(false);
        activity.handleWriteResult(entry);
    }
}
