/*
 * Receives card detail data either as a full load or as an extra page of comments for the current
 * card. A full load replaces activity.detailData and rebinds the whole pager at currentIndex. An
 * append merges the comments of the page's first item, plus its comment map, into the current card
 * and refreshes only the visible page. A full load that returns no detail data still binds the
 * pager with the detail the activity already holds.
 */
package cn.com.ralrinix;

import cn.com.obrafen.model.Entry;
import cn.com.drararel.util.ValueUtils;
import cn.com.obrafen.listener.DataCallback;
import cn.com.ralrinix.model.CardDetailData;

class CardDetailLoadCallback implements DataCallback {
    final CardDetailActivity activity;
    final boolean append;

    CardDetailLoadCallback(CardDetailActivity activity, boolean append) {
        this.activity = activity;
        this.append = append;
    }

    @Override
    public void setData(Entry entry) {
        // Only a full load clears the loading state here; an append leaves it as it is.
        if (!append) {
            activity.setLoading(false);
        }
        if (entry instanceof CardDetailData) {
            if (append) {
                CardDetailData pageData = (CardDetailData) entry;
                // A page with no items refreshes the cards but does not reset the current page's
                // data.
                if (!ValueUtils.listNotEmpty(pageData.getItems())) {
                    activity.refreshCards();
                    return;
                }
                CardDetailData.CardDetailItem detailItem = pageData.getItems().get(0);
                int index = activity.currentIndex;
                // Only item 0 of the page is read, and its comments are added after those already
                // loaded for the current card.
                activity.detailData.getItems().get(index).getComments().addAll(detailItem.getComments());
                activity.detailData.getCommentMap().putAll(pageData.getCommentMap());
            } else {
                activity.detailData = (CardDetailData) entry;
            }
            activity.refreshCards();
            if (append) {
                CardDetailData.CardDetailItem cardDetailItem
                        = activity.detailData.getItems().get(activity.currentIndex);
                activity.pagerAdapter.getCurrentPage().setData(
                        cardDetailItem, activity.detailData.getCommentMap()
                );
            } else {
                activity.pagerAdapter.bindData(activity.cardList, activity.detailData);
                activity.viewPager.setCurrentItem(activity.currentIndex, false);
            }
        } else if (!append) {
            activity.refreshCards();
            activity.pagerAdapter.bindData(activity.cardList, activity.detailData);
            activity.viewPager.setCurrentItem(activity.currentIndex, false);
            activity.setLoading(false);
        }
    }
}
