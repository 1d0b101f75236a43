/*
 * Last step of MyCoinView's load chain: clears the loading indicator that loadCardList raised,
 * stores the exchange items and rebuilds the list rows.
 */
package cn.com.ralrinix.widget;

import cn.com.obrafen.model.Entry;
import cn.com.drararel.util.ToastUtils;
import cn.com.obrafen.listener.DataCallback;
import cn.com.ralrinix.model.ExchangeData;

class CoinExchangeListCallback implements DataCallback {
    final MyCoinView owner;
    
    CoinExchangeListCallback(MyCoinView view) {
        owner = view;
    }

    @Override
    public void setData(Entry entry) {
        ToastUtils.setLoading(owner.context, false);
        if (entry instanceof ExchangeData) {
            owner.exchangeData = (ExchangeData) entry;
        } else {
            // An empty ExchangeData stands in for a missing reply so updateList never reads a null
            // list.
            owner.exchangeData = new ExchangeData();
        }
        owner.updateList();
    }

}
