/*
 * Handles the coin-count reply for MyCoinView by storing and showing the count, then starting the
 * card-list request.
 */
package cn.com.ralrinix.widget;

import cn.com.obrafen.model.Entry;
import cn.com.obrafen.listener.DataCallback;
import cn.com.ralrinix.model.CoinCountData;

class CoinCountCallback implements DataCallback {
    final MyCoinView owner;
    
    CoinCountCallback(MyCoinView view) {
        owner = view;
    }

    @Override
    public void setData(Entry entry) {
        // On any other reply the previous coins value (0 at first) is kept and still shown.
        if (entry instanceof CoinCountData) {
            owner.coins = ((CoinCountData) entry).getCount();
        }
        owner.coinCountView.setText("" + owner.coins);
        owner.loadCardList();
    }

}
