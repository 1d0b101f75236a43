/*
 * Routes a card-list response for UserCardView to its list presenter, along with the cursor and
 * both flags captured when the request was made.
 */
package cn.com.ralrinix.widget;

import cn.com.obrafen.model.Entry;
import cn.com.drararel.util.ToastUtils;
import cn.com.obrafen.listener.DataCallback;
import cn.com.ralrinix.model.CardListData;

class ProfileDataCallback implements DataCallback {
    final UserCardView cardView;
    final String cursor;
    final boolean reload;
    final boolean silent;

    ProfileDataCallback(UserCardView cardView, String cursor, boolean reload, boolean silent) {
        this.cardView = cardView;
        this.cursor = cursor;
        this.reload = reload;
        this.silent = silent;
    }

    @Override
    public void setData(Entry result) {
        if (result instanceof CardListData) {
            CardListData data = (CardListData) result;
            // A CardListData with a non-zero error status never reaches the presenter. Instead its
            // description is shown as a toast and the list's load-more state is reset.
            if (data.getError().getStatus() == 0) {
                this.cardView.listPresenter.onDataLoaded(result, this.cursor, this.reload, this.silent);
                return;
            }
            ToastUtils.showToast(this.cardView.context, data.getError().getDesc());
            this.cardView.listView.resetLoadMore();
            return;
        }
        // Any other result type, null included, goes to the presenter unchanged.
        this.cardView.listPresenter.onDataLoaded(result, this.cursor, this.reload, this.silent);
    }
}
