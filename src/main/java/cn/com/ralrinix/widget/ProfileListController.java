/*
 * List loader for one user's cards on UserCardView. It reads cached pages from the local card
 * database and passes fresh page requests on to the view.
 */
package cn.com.ralrinix.widget;

import android.content.Context;
import android.view.View;

import cn.com.obrafen.widget.CheckFooterListView;
import cn.com.obrafen.model.Entry;
import cn.com.drararel.util.ValueUtils;
import cn.com.ralrinix.database.UserCardInfoDbHelper;
import cn.com.ralrinix.listener.CardSelectListener;
import cn.com.ralrinix.model.CardListData;

class ProfileListController extends BaseListLoader {
    final UserCardView cardView;

    ProfileListController(UserCardView cardView, Context context, CheckFooterListView checkFooterListView, CardSelectListener cardSelectListener) {
        super(context, checkFooterListView, cardSelectListener);
        this.cardView = cardView;
    }

    @Override
    public void showEmpty(boolean show) {
        this.cardView.noTipView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public CardListData requestData(String mark) {
        // Filters cached cards by the page mark and by the uid of cardView.userInfo.
        return UserCardInfoDbHelper.getInstance(this.cardView.context).queryCards(mark, this.cardView.userInfo.getUid());
    }

    @Override
    public void onLoadFailed(String pageMark, boolean isFromWrite, boolean isDeleteAction) {
        // Base handling runs first; then the same page mark and flags go to cardView.loadPage.
        super.onLoadFailed(pageMark, isFromWrite, isDeleteAction);
        this.cardView.loadPage(pageMark, isFromWrite, isDeleteAction);
    }

    @Override
    public void onDataLoaded(Entry entry, String pageMark, boolean isFromWrite, boolean isDeleteAction) {
        super.onDataLoaded(entry, pageMark, isFromWrite, isDeleteAction);
        // After a write or delete, a response holding at least one card also calls
        // publicCardSuccess(true). An empty list or a non-card result does not.
        if ((isDeleteAction || isFromWrite) && (entry instanceof CardListData) && ValueUtils.listNotEmpty(((CardListData) entry).getList())) {
            this.cardView.publicCardSuccess(true);
        }
    }
}
