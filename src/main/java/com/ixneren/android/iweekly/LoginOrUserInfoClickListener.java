/*
 * Click handler that sends a logged-in user to MineActivity with request code 1500 and anyone else
 * to LoginActivity with request code 1400. Both are started for a result, so MainActivity2 can
 * tell them apart by code when they return.
 */
package com.ixneren.android.iweekly;

import android.content.Intent;
import android.view.View;

import cn.com.ralrinix.LoginActivity;
import com.ixneren.android.iweekly.ui.activity.MineActivity;
import cn.com.ralrinix.helper.CardActions;

class LoginOrUserInfoClickListener implements View.OnClickListener {
    final MainActivity2 activity;

    LoginOrUserInfoClickListener(MainActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        //判断是否登录
        if (CardActions.isLoggedIn(activity)) {
            Intent intent = new Intent(activity, MineActivity.class);
            activity.startActivityForResult(intent, 1500);
        } else {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivityForResult(intent, 1400);
            // Login type 1 is recorded only when the login screen is opened, not when the profile
            // screen is.
            CardActions.setLoginType(activity, 1);

        }
    }
}
