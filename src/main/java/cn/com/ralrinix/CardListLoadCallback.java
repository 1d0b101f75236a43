/*
 * Installs a freshly loaded card list on the detail screen and builds the pager when the list's
 * own result status is zero. Any other outcome only clears the loading state.
 */
package cn.com.ralrinix;

import cn.com.obrafen.model.Entry;
import cn.com.obrafen.listener.DataCallback;
import cn.com.ralrinix.model.CardListData;

class CardListLoadCallback implements DataCallback {
    final CardDetailActivity activity;

    CardListLoadCallback(CardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setData(Entry entry) {
        activity.setLoading(false);
        if (entry instanceof CardListData) {
            CardListData list = (CardListData) entry;
            if (list.getResult().getStatus() == 0) {
                activity.cardList = list;
                activity.cards = activity.cardList.getCards();
                // The pager is built only after both cardList and cards are set.
                activity.initPager();
            } else {
                activity.setLoading(false);
            }
        } else {
            activity.setLoading(false);
        }
    }
}
