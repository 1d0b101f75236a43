/*
 * Receives the card list for a MyCoinView, stores it on the view and then starts the exchange-list
 * request, the next step of the page's load chain.
 */
package cn.com.ralrinix.widget;

import cn.com.obrafen.model.Entry;
import cn.com.obrafen.listener.DataCallback;
import cn.com.ralrinix.model.CardData;

class CoinCardListCallback implements DataCallback {
    final MyCoinView owner;
    
    CoinCardListCallback(MyCoinView view) {
        owner = view;
    }

    @Override
    public void setData(Entry entry) {
        if (null != entry && entry instanceof CardData) {
            owner.cardData = (CardData) entry;
        } else {
            // Any reply that is not CardData becomes an empty CardData, so updateList can still
            // call cardData.getList().
            owner.cardData = new CardData();
        }
        owner.loadExchangeList();
    }

}
