/*
 * Builds a square page with a card list, a write-card button and a back button. Construction
 * inflates the layout, sends both button clicks to this object and creates a SquareCardListView.
 * It then calls the loader's loadData, followed by onLoadFailed with card id "0", which in
 * SquareCardListView asks the server for cards through loadCards. Replies come back through
 * SquareCardDataCallback to the same loader, and onActivityResult repeats that server request for
 * request codes 1002 and 111.
 */
package cn.com.ralrinix.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.com.obrafen.widget.CheckFooterListView;
import cn.com.ralrinix.ResourceIds;
import cn.com.ralrinix.account.UserService;
import cn.com.ralrinix.listener.CardPageView;
import cn.com.ralrinix.helper.CardActions;

public class SquareView2 implements View.OnClickListener, CardPageView {
    private View rootView;
    Context context;
    private CheckFooterListView listView;
    private View barLayout;
    BaseListLoader list;
    private UserService manager;
    TextView noTipView;

    public SquareView2(Context context) {
        super();
        this.context = context;
        initViews();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ResourceIds.Id.square_write_card) {
            CardActions.writeCard(context, false);
        } else if (v.getId() == ResourceIds.Id.square_back) {
            ((Activity) context).finish();
        }
    }

    private void loadData() {
        manager = UserService.getInstance(context);
        list = new SquareCardListView(this, context, listView, new EmptyItemClickCallback(this));
        list.loadData(false);
        // Called right after loadData rather than after an actual failure; it is what starts the
        // first server request.
        list.onLoadFailed("0", false, false);
    }

    private void initViews() {
        rootView = LayoutInflater.from(context).inflate(
                ResourceIds.Layout.activity_square, null);
        barLayout = rootView.findViewById(ResourceIds.Id.square_bar_layout);
        noTipView = (TextView) rootView
                .findViewById(ResourceIds.Id.square_no_tip);
        listView = (CheckFooterListView) rootView
                .findViewById(ResourceIds.Id.square_list_view);
        rootView.findViewById(ResourceIds.Id.square_write_card)
                .setOnClickListener(this);
        rootView.findViewById(ResourceIds.Id.square_back).setOnClickListener(
                this);
        noTipView.setText(ResourceIds.StringRes.user_no_card);
        ((TextView) rootView.findViewById(ResourceIds.Id.square_bar_title))
                .setText(ResourceIds.StringRes.my_homepage);
        // Runs last because the loader needs listView and noTipView, which are looked up above.
        loadData();
    }

    @Override
    public void setBarVisible(boolean isShow) {
        barLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public View getView() {
        return rootView;
    }

    final void loadCards(String uid, String cardId, boolean refresh, boolean loadMore) {
        manager.getSquareCards(uid, cardId, false,
                new SquareCardDataCallback(this, cardId, refresh, loadMore));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Either code reloads from the server starting at card id "0" with both flags false; any
        // other request code is ignored.
        if (requestCode == 1002 || requestCode == 111) {
            list.onLoadFailed("0", false, false);
        }
    }
}
