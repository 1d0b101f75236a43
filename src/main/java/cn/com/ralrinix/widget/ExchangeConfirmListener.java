/*
 * Positive-button handler for MyCoinView's exchange dialog. It holds the item, its price and
 * whether the balance covered that price, and it starts the exchange only in that case before
 * dismissing.
 */
package cn.com.ralrinix.widget;

import android.content.DialogInterface;

import cn.com.ralrinix.model.ExchangeData.CoinItem;

class ExchangeConfirmListener implements android.content.DialogInterface.OnClickListener {
    final MyCoinView owner;
    final boolean exchangeable;
    final CoinItem item;
    final int coins;

    ExchangeConfirmListener(MyCoinView view, boolean exchangeable, CoinItem item, int coins) {
        owner = view;
        this.exchangeable = exchangeable;
        this.item = item;
        this.coins = coins;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // When the balance was too low, this same OK button just closes the dialog.
        if (exchangeable) {
            owner.exchange(item.getId(), coins);
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }

}
