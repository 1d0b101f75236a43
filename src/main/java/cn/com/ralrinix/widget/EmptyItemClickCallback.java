/*
 * Card-selection listener with an empty handler; SquareView2 gives it to its list loader, so
 * selecting a card there has no effect.
 */
package cn.com.ralrinix.widget;

import cn.com.ralrinix.listener.CardSelectListener;
import cn.com.ralrinix.model.CardListData.CardItem;

class EmptyItemClickCallback implements CardSelectListener {

    final SquareView2 owner;

    EmptyItemClickCallback(SquareView2 squareView2) {
        owner = squareView2;
    }

    @Override
    public void onCardSelected(CardItem entry) {
    }

}
