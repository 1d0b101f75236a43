/*
 * Applies a successful card delete on the card detail screen. It removes the current card from the
 * list and from the detail data, then rebinds the pager, or closes the screen once no cards
 * remain.
 */
package cn.com.ralrinix;

import cn.com.obrafen.model.Entry;
import cn.com.drararel.model.ResultStatus;
import cn.com.obrafen.listener.DataCallback;
import cn.com.ralrinix.model.CardDetailData;
import cn.com.ralrinix.model.CardListData;

class CardDeleteCallback implements DataCallback {
    final CardDetailActivity activity;

    CardDeleteCallback(CardDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setData(Entry entry) {
        activity.setLoading(false);
        if (entry instanceof ResultStatus) {
            ResultStatus status = (ResultStatus) entry;
            if (status.getStatus() == 0) {
                activity.modified = true;
                CardListData list = activity.cardList;
                // The card list and the detail items share currentIndex. The detail list is
                // trimmed only when it is long enough to hold that index, because it can have
                // fewer entries than the cards.
                list.getCards().remove(activity.currentIndex);
                CardDetailData detailData = activity.detailData;
                if (detailData.getItems().size() > activity.currentIndex) {
                    detailData.getItems().remove(activity.currentIndex);
                }
                activity.cards = activity.cardList.getCards();
                activity.updateTitle();
                // currentIndex is kept, so the pager lands on the card that moved into the removed
                // slot. With 3 cards and index 1, the old card 2 becomes index 1.
                if (activity.cardList.getCards().size() != 0) {
                    activity.pagerAdapter.bindData(activity.cardList, activity.detailData);
                    activity.pagerAdapter.notifyDataSetChanged();
                    activity.viewPager.setCurrentItem(activity.currentIndex);
                } else {
                    activity.finish();
                }
            } else {
                activity.showMessage(R.string.delete_card_failed);
            }
        }
    }
}
