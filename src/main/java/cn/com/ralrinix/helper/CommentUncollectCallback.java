/*
 * Handles the reply to an uncollect started from CardListPopup. It clears the loading indicator;
 * on status 0 it marks the item not collected and refreshes the popup's adapter so the list shows
 * the new state.
 */
package cn.com.ralrinix.helper;

import cn.com.obrafen.model.Entry;
import cn.com.drararel.model.ResultStatus;
import cn.com.drararel.util.ToastUtils;
import cn.com.ralrinix.R;
import cn.com.ralrinix.model.CardListData.CardItem;

class CommentUncollectCallback implements cn.com.obrafen.listener.DataCallback {
    final CardItem item;
    final CardListPopup popup;

    CommentUncollectCallback(final CardListPopup popup, final CardItem item) {
        this.popup = popup;
        this.item = item;
    }

    @Override
    public void setData(Entry result) {
        // Loading is cleared before any type check, so it is hidden even when the result is not a
        // ResultStatus. In that case no toast appears.
        ToastUtils.setLoading(popup.context, false);
        if (result instanceof ResultStatus) {
            final ResultStatus rs = (ResultStatus) result;
            if (rs.getStatus() == 0) {
                item.setCollectState(0);
                popup.adapter.notifyDataSetChanged();
                ToastUtils.showToast(popup.context,
                        R.string.uncollect_success);
            } else {
                ToastUtils.showToast(popup.context,
                        R.string.uncollect_failed);
            }
        }
    }
}
