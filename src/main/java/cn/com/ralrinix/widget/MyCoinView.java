/*
 * Builds the coin page: a list whose header shows the user's coin balance and whose rows join the
 * user's cards with the items that can be bought with coins. Loading is a chain of callbacks.
 * loadCoinCount leads to CoinCountCallback, which shows the count and calls loadCardList;
 * CoinCardListCallback stores the cards and calls loadExchangeList; CoinExchangeListCallback
 * stores the items and calls updateList. loadCoinCount is called from the CoinRefreshCallback that
 * initViews registers with UserDataManager. Choosing an item opens a confirm dialog whose OK runs
 * exchange, and ExchangeResultCallback lowers coins when the exchange succeeds.
 */
package cn.com.ralrinix.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.com.obrafen.widget.CheckScrollListview;
import cn.com.obrafen.model.Entry;
import cn.com.drararel.model.LoginData;
import cn.com.drararel.util.ToastUtils;
import cn.com.drararel.util.UserStorage;
import cn.com.drararel.util.ValueUtils;
import cn.com.ralrinix.ResourceIds;
import cn.com.ralrinix.adapter.MyCoinAdapter;
import cn.com.ralrinix.account.UserService;
import cn.com.ralrinix.listener.CardPageView;
import cn.com.ralrinix.listener.RefreshCallback;
import cn.com.ralrinix.model.CardData;
import cn.com.ralrinix.model.ExchangeData;
import cn.com.ralrinix.model.ExchangeData.CoinItem;
import cn.com.ralrinix.helper.UserDataManager;

import java.util.ArrayList;
import java.util.List;

public class MyCoinView implements CardPageView {
    private View rootView;
    private CheckScrollListview listView;
    private MyCoinAdapter adapter;
    TextView coinCountView;
    Context context;
    private LoginData user;
    private UserService manager;
    CardData cardData;
    ExchangeData exchangeData;
    private LayoutInflater inflater;
    private RefreshCallback refreshCallback;
    /**
     * Balance last reported by CoinCountCallback, lowered locally by ExchangeResultCallback after
     * each successful exchange; starts at 0.
     */
    int coins = 0;

    public MyCoinView(Context context) {
        super();
        this.context = context;
        initViews();
    }

    /**
     * Puts the cards first and the exchange items after them in one entry list. The first id of
     * each group, or a single space if that group is empty, goes to the adapter as a highlight id.
     * Both cardData and exchangeData must be set, which the load chain does before calling this.
     */
    final void updateList() {
        List<Entry> list = new ArrayList<Entry>();
        String cardId = " ";
        if (ValueUtils.listNotEmpty(cardData.getList())) {
            list.addAll(cardData.getList());
            cardId = cardData.getList().get(0).getId();
        }
        String exId = " ";
        if (ValueUtils.listNotEmpty(exchangeData.getList())) {
            list.addAll(exchangeData.getList());
            exId = exchangeData.getList().get(0).getId();
        }
        adapter.setHighlightIds(cardId, exId);
        adapter.setEntries(list);
        // updateList runs on every refresh, so the footer is added only when none exists yet; a
        // second refresh sees a count of 1 and skips this.
        if (listView.getFooterViewsCount() == 0) {
            View footer = inflater.inflate(
                    ResourceIds.Layout.my_coin_listview_footer, null);
            listView.addFooterView(footer);
        }
    }

    final void loadCardList() {
        // The indicator stays up through both the card and exchange requests;
        // CoinExchangeListCallback clears it.
        ToastUtils.setLoading(context, true);
        manager.getMyCards(new CoinCardListCallback(this));
    }

    final void loadExchangeList() {
        manager.getExchangeList(new CoinExchangeListCallback(this));
    }

    final void loadCoinCount() {
        // Relies on the user that initViews cached.
        manager.getCoinCount(user.getUid(), user.getOpenId(),
                new CoinCountCallback(this));
    }

    private void initViews() {
        manager = UserService.getInstance(context);
        inflater = LayoutInflater.from(context);
        user = UserStorage.getLoginData(context);
        // Without a stored login nothing else is built: rootView, listView, adapter and the
        // refresh registration stay null, and getView returns null.
        if (null == user) {
            return;
        }
        rootView = inflater.inflate(ResourceIds.Layout.activity_my_coin, null);
        listView = (CheckScrollListview) rootView
                .findViewById(ResourceIds.Id.my_coin_listview);
        View header = inflater.inflate(ResourceIds.Layout.my_coin_listview_head,
                null);
        coinCountView = (TextView) header
                .findViewById(ResourceIds.Id.my_coin_number);
        // Added as not selectable, so taps on the header are not list item clicks.
        listView.addHeaderView(header, null, false);
        adapter = new MyCoinAdapter(context);
        listView.setAdapter(adapter);
        refreshCallback = new CoinRefreshCallback(this);
        UserDataManager.getInstance(context).register(refreshCallback, false);
    }

    /** Called when the screen is destroyed: the page stops being refreshed. */
    public void release() {
        UserDataManager.getInstance(context).unregister(refreshCallback);
    }

    public View findBackButton() {
        return rootView.findViewById(ResourceIds.Id.my_coin_button_back);
    }

    public void showExchangeDialog(CoinItem item) {
        // Exchangeable when the price is at most the balance; with 30 coins, a 30-coin item is
        // allowed and a 31-coin item is not.
        int itemCoins = item.getCoins();
        boolean exchangeable = itemCoins <= coins;
        // When the balance is too low the dialog shows the error title and the not-enough message,
        // and its OK listener skips the exchange.
        int titleId = exchangeable ? ResourceIds.StringRes.sure
                : ResourceIds.StringRes.msg_has_error;
        String msgNotEnough = context
                .getString(ResourceIds.StringRes.msg_your_coin_is_not_enough);
        String msgExchange = exchangeable ? ValueUtils.formatString(context,
                ResourceIds.StringRes.msg_if_exchange, "" + itemCoins,
                item.getName()) : msgNotEnough;
        AlertDialog dia = new AlertDialog.Builder(context)
                .setTitle(titleId)
                .setMessage(msgExchange)
                .setPositiveButton(ResourceIds.StringRes.sure,
                        new ExchangeConfirmListener(this, exchangeable, item,
                                itemCoins)).create();
        // A cancel button is added only when the exchange is possible; otherwise the dialog offers
        // the single OK button.
        if (exchangeable) {
            dia.setButton(AlertDialog.BUTTON_NEGATIVE,
                    context.getString(ResourceIds.StringRes.cancel),
                    new ExchangeCancelListener(this));
        }

        // Any exception from show is printed and the dialog is simply not shown.
        try {
            dia.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the login again instead of using the cached user, and does nothing without one. Here
     * coins is the item price, not the balance; it is passed on so the result callback can
     * subtract it.
     */
    final void exchange(String id, int coins) {
        LoginData user = UserStorage.getLoginData(context);
        if (null == user) {
            return;
        }
        ToastUtils.setLoading(context, true);
        UserService.getInstance(context).exchangeCoin(user.getUid(),
                user.getOpenId(), id, new ExchangeResultCallback(this, coins));
    }

    @Override
    public void setBarVisible(boolean isShow) {
        rootView.findViewById(ResourceIds.Id.my_coin_bar_layout).setVisibility(
                isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public View getView() {
        return rootView;
    }

}
