/*
 * Marks the current card as liked (state 1) once the server returns a zero status, and flags the
 * screen as modified. A non-zero status shows the server's description.
 */
package cn.com.ralrinix;

import cn.com.obrafen.model.Entry;
import cn.com.drararel.model.ResultStatus;
import cn.com.obrafen.listener.DataCallback;

class CardLikeCallback implements DataCallback {
    final CardDetailActivity activity;

    CardLikeCallback(CardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setData(Entry entry) {
        activity.setLoading(false);
        // An entry that is not a ResultStatus only clears the loading state.
        if (entry instanceof ResultStatus) {
            ResultStatus status = (ResultStatus) entry;
            if (status.getStatus() == 0) {
                activity.modified = true;
                activity.cards.get(activity.currentIndex).setLikeState(1);
                activity.updateLikeState(1);
            } else {
                activity.showMessage(status.getDesc());
            }
        }
    }
}
