package cn.com.ralrinix;

import android.content.Context;
import android.view.View;

import cn.com.obrafen.widget.CheckFooterListView;
import cn.com.ralrinix.listener.CardSelectListener;
import cn.com.ralrinix.database.UserCardInfoDbHelper;
import cn.com.ralrinix.model.CardListData;
import cn.com.ralrinix.widget.BaseListLoader;

/**
 * List loader for the article-card screen, reading cards for the activity's userId.
 */
class ArticleCardListLoader extends BaseListLoader {
    final ArticleCardListActivity activity;

    ArticleCardListLoader(ArticleCardListActivity activity, Context context,
                          CheckFooterListView footerListView, CardSelectListener listener) {
        super(context, footerListView, listener);
        this.activity = activity;
    }

    @Override
    public CardListData requestData(String s) {
        // The argument is ignored; every request reads the first cached page of activity.userId's cards.
        return UserCardInfoDbHelper.getInstance(activity).queryCards("0", activity.userId);
    }

    @Override
    public void showEmpty(boolean empty) {
        int visibility = empty ? View.VISIBLE : View.GONE;
        activity.findViewById(R.id.articlecard_no_tip).setVisibility(visibility);
    }

    @Override
    public void onLoadFailed(String errorTip, boolean refresh, boolean hasData) {
        // The base shows the spinner for a plain load, then the activity asks the server; the last
        // flag is the pull-down refresh.
        super.onLoadFailed(errorTip, refresh, hasData);
        activity.updateNoTip(hasData);
    }
}
