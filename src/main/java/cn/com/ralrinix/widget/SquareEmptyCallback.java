/*
 * Card selection listener for the square list; its handler is empty, so selecting a card does
 * nothing here.
 */
package cn.com.ralrinix.widget;

import cn.com.ralrinix.listener.CardSelectListener;
import cn.com.ralrinix.model.CardListData;

class SquareEmptyCallback implements CardSelectListener {
    final SquareView view;

    SquareEmptyCallback(SquareView squareView) {
        this.view = squareView;
    }

    @Override
    public void onCardSelected(CardListData.CardItem item) {
    }
}
