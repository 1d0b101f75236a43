/*
 * Card selection listener for UserCardView's list; its handler is empty, so selecting a card
 * triggers nothing here.
 */
package cn.com.ralrinix.widget;

import cn.com.ralrinix.listener.CardSelectListener;
import cn.com.ralrinix.model.CardListData;

class ProfileEmptyCallback implements CardSelectListener {
    final UserCardView cardView;

    ProfileEmptyCallback(UserCardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public void onCardSelected(CardListData.CardItem item) {
    }
}
