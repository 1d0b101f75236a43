/*
 * Binds the square list to the local timeline cache and to SquareView's network loader.
 */
package cn.com.ralrinix.widget;

import android.content.Context;

import cn.com.obrafen.widget.CheckFooterListView;
import cn.com.ralrinix.database.TimelineDbHelper;
import cn.com.ralrinix.listener.CardSelectListener;
import cn.com.ralrinix.model.CardListData;

/**
 * Loader for square cards. Cached pages come from TimelineDbHelper by page mark, and there is no
 * empty-state view.
 */
class SquareListController extends BaseListLoader {
    final SquareView view;

    SquareListController(SquareView squareView, Context context, CheckFooterListView checkFooterListView, CardSelectListener cardSelectListener) {
        super(context, checkFooterListView, cardSelectListener);
        this.view = squareView;
    }

    @Override
    public void showEmpty(boolean show) {
    }

    @Override
    public CardListData requestData(String mark) {
        // Unlike the profile loader, this query takes only the page mark and no uid.
        return TimelineDbHelper.getInstance(this.view.context).queryCards(mark);
    }

    @Override
    public void onLoadFailed(String pageMark, boolean isFromWrite, boolean isDeleteAction) {
        // Base handling runs first. Then the same page mark and flags go to SquareView.loadPage,
        // which requests that page from UserService and feeds the reply back to onDataLoaded
        // through SquareDataCallback.
        super.onLoadFailed(pageMark, isFromWrite, isDeleteAction);
        this.view.loadPage(pageMark, isFromWrite, isDeleteAction);
    }
}
