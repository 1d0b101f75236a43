/*
 * Builds the square screen: inflates its layout, wires the write-card and back buttons, and
 * creates a SquareListController bound to the list. Network pages come from
 * UserService.getSquareCards and return through SquareDataCallback to the controller's
 * onDataLoaded. Every activity result reloads page "0"; for request code 1001, card writing is
 * reopened first.
 */
package cn.com.ralrinix.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import cn.com.obrafen.widget.CheckFooterListView;
import cn.com.drararel.model.LoginData;
import cn.com.drararel.util.UserStorage;
import cn.com.ralrinix.R;
import cn.com.ralrinix.account.UserService;
import cn.com.ralrinix.helper.CardActions;
import cn.com.ralrinix.listener.CardPageView;

public class SquareView implements View.OnClickListener, CardPageView {
    /**
     * Matches the literal 100 that getCurrentUid passes to gotoLogin.
     */
    public final static int REQUEST_LOGIN = 100;
    private CheckFooterListView listView;
    private UserService userService;
    BaseListLoader controller;
    Context context;
    private View barLayout;
    private View rootView;

    public SquareView(Context context) {
        this.context = context;
        initView();
    }


    private void initController() {
        this.userService = UserService.getInstance(context);
        this.controller = new SquareListController(this, this.context, this.listView, new SquareEmptyCallback(this));
        // loadData(false) runs the base loader first. Then onLoadFailed with page "0" makes
        // SquareListController request the first page from UserService.
        this.controller.loadData(false);
        this.controller.onLoadFailed("0", false, false);
    }

    private void initView() {
        rootView = LayoutInflater.from(context).inflate(R.layout.activity_square, null);
        barLayout = rootView.findViewById(R.id.square_bar_layout);
        listView = (CheckFooterListView) rootView.findViewById(R.id.square_list_view);
        rootView.findViewById(R.id.square_write_card).setOnClickListener(this);
        rootView.findViewById(R.id.square_back).setOnClickListener(this);
        // Runs last because the controller is constructed with listView, which must already be
        // found.
        initController();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.square_write_card) {
            CardActions.gotoWriteCard(context, false);
        } else if (view.getId() == R.id.square_back) {
            ((Activity)this.context).finish();
        }
    }

    public String getCurrentUid() {
        LoginData userInfo = UserStorage.getLoginData(context);
        // With no stored login, the login screen is started with request code 100 and an empty uid
        // is returned, so callers must handle the empty value.
        if (userInfo == null) {
            CardActions.gotoLogin(context, 100);
            return "";
        }
        return userInfo.getUid();
    }

    @Override
    public void setBarVisible(boolean visible) {
        barLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public View getView() {
        return rootView;
    }

    void loadPage(String cursor, boolean isFromWrite, boolean isDeleteAction) {
        this.userService.getSquareCards(cursor, false, new SquareDataCallback(this, cursor, isFromWrite, isDeleteAction));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only 1001 does extra work; 111 and REQUEST_LOGIN fall through to the reload below.
        if (requestCode == 111) {
        } else if (requestCode == REQUEST_LOGIN) {
        } else if (requestCode == 1001) {
            CardActions.gotoWriteCard(context, false);
        }
        this.controller.onLoadFailed("0", false, false);
    }
}
