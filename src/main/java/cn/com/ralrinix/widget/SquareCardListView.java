/*
 * List loader for SquareView2. It reads cards from the local timeline database, shows or hides the
 * page's empty tip, and on a load failure also requests the cards from the server through
 * SquareView2.loadCards.
 */
package cn.com.ralrinix.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.com.obrafen.widget.CheckFooterListView;
import cn.com.drararel.util.ToastUtils;
import cn.com.ralrinix.database.TimelineDbHelper;
import cn.com.ralrinix.listener.CardSelectListener;
import cn.com.ralrinix.model.CardListData;

class SquareCardListView extends BaseListLoader {
    final SquareView2 owner;

    SquareCardListView(SquareView2 squareView2, Context context, CheckFooterListView listView, CardSelectListener listener) {
        super(context, listView, listener);
        owner = squareView2;
    }

    @Override
    public CardListData requestData(String id) {
        return TimelineDbHelper.getInstance(owner.context).queryCards(id);
    }

    @Override
    public void showEmpty(boolean isShow) {
        owner.noTipView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLoadFailed(String cardId, boolean refresh, boolean loadMore) {
        String uid = ToastUtils.getUid(owner.context);
        // Only a real login id goes on: an empty uid or "0" skips both the base handling and the
        // server request.
        if (!TextUtils.isEmpty(uid) && !uid.equals("0")) {
            super.onLoadFailed(cardId, refresh, loadMore);
            owner.loadCards(uid, cardId, refresh, loadMore);
        }
    }
}
