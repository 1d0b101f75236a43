/*
 * Reports the outcome of a write from the article card list. A zero status shows write_success,
 * any other status shows write_failed, and an entry that is not a ResultStatus only clears the
 * loading state.
 */
package cn.com.ralrinix;

import cn.com.obrafen.model.Entry;
import cn.com.drararel.model.ResultStatus;
import cn.com.obrafen.listener.DataCallback;

class WriteResultCallback implements DataCallback {
    final ArticleCardListActivity activity;

    WriteResultCallback(ArticleCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setData(Entry entry) {
        activity.setLoading(false);
        if (entry instanceof ResultStatus) {
            ResultStatus status = (ResultStatus) entry;
            if (status.getStatus() == 0) {
                activity.showMessage(R.string.write_success);
            } else {
                activity.showMessage(R.string.write_failed);
            }
        }
    }
}
