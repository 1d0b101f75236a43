/*
 * Sends the tapped coin row's item to the coin activity, which shows it.
 */
package cn.com.ralrinix.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import cn.com.ralrinix.MyCoinActivity;
import cn.com.ralrinix.model.ExchangeData.CoinItem;

/**
 * 兑换
 */
class CoinExchangeClickListener implements OnClickListener {
  
  final MyCoinAdapter adapter;
  final CoinItem coin;
  
  CoinExchangeClickListener(MyCoinAdapter adapter, CoinItem coin) {
    this.adapter = adapter;
    this.coin = coin;
  }

  /**
   * The adapter's context is cast directly, so it must be a MyCoinActivity.
   */
  @Override
  public void onClick(View v) {
    ((MyCoinActivity) adapter.context).showCoinItem(coin);
  }
};
