/*
 * Shows the user's coin screen. onCreate builds a MyCoinView, uses its view as the content, wires
 * its back button and starts loading the current user's coins. showCoinItem hands a coin item to
 * the view's exchange dialog, and onDestroy releases the view before the activity is torn down.
 */
package cn.com.ralrinix;

import android.app.Activity;
import android.os.Bundle;

import cn.com.drararel.SlateBaseActivity;
import cn.com.drararel.util.ToastUtils;
import cn.com.ralrinix.model.ExchangeData;
import cn.com.ralrinix.helper.CoinRewardHelper;
import cn.com.ralrinix.widget.MyCoinView;

public class MyCoinActivity extends SlateBaseActivity {
    private MyCoinView coinView;

    private void initView() {
        coinView = new MyCoinView(this);
        setContentView(coinView.getView());
        coinView.findBackButton().setOnClickListener(new MyCoinFinishListener(this));
        // The user id comes from ToastUtils.getUserId, and the false flag is passed on unchanged.
        CoinRewardHelper.loadCoins(this, ToastUtils.getUserId(this), false);
    }

    public MyCoinActivity() {
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    public void showCoinItem(ExchangeData.CoinItem coinItem) {
        coinView.showExchangeDialog(coinItem);
    }

    @Override
    public String getActivityName() {
        return MyCoinActivity.class.getName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onDestroy() {
        coinView.release();
        super.onDestroy();
    }

}
