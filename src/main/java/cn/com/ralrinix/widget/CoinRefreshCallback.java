package cn.com.ralrinix.widget;

import cn.com.ralrinix.listener.RefreshCallback;

/**
 * On every refresh, whatever the source value, restarts MyCoinView's load chain from the coin
 * count.
 */
class CoinRefreshCallback implements RefreshCallback {
    final MyCoinView owner;

    CoinRefreshCallback(MyCoinView view) {
        owner = view;
    }

    @Override
    public void onRefresh(int source) {
        owner.loadCoinCount();
    }

}
