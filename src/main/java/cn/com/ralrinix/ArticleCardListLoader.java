package cn.com.ralrinix;

import android.content.Context;
import android.view.View;

import cn.com.obrafen.widget.CheckFooterListView;
import cn.com.ralrinix.listener.CardSelectListener;
import cn.com.ralrinix.database.CardAdapterFactory;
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
        // The argument is ignored; every request loads the full card list for activity.userId.
        return CardAdapterFactory.getInstance(activity).loadCards(activity.userId);
    }

    @Override
    public void showEmpty(boolean empty) {
        int visibility = empty ? View.VISIBLE : View.GONE;
        activity.findViewById(R.id.articlecard_no_tip).setVisibility(visibility);
    }

    @Override
    public void onLoadFailed(String errorTip, boolean refresh, boolean hasData) {
        // Base failure handling runs first, then the activity updates its tip from whether data is
        // already shown.
        super.onLoadFailed(errorTip, refresh, hasData);
        activity.updateNoTip(hasData);
    }
}
