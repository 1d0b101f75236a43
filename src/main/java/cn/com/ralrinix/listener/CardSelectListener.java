package cn.com.ralrinix.listener;

import cn.com.ralrinix.model.CardListData;

/**
 * Told which card (or comment) of a list the user picked.
 */
public interface CardSelectListener {
    void onCardSelected(CardListData.CardItem item);
}
