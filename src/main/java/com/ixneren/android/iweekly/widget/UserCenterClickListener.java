/*
 * Click handler for the user center view that asks the hosting MainActivity to open settings;
 * clicks do nothing when the view's context is any other kind of context.
 */
package com.ixneren.android.iweekly.widget;

import android.view.View;

import com.ixneren.android.iweekly.MainActivity;

class UserCenterClickListener implements View.OnClickListener {
    final WeeklyUserCenterView owner;

    UserCenterClickListener(WeeklyUserCenterView view) {
        owner = view;
    }

    @Override
    public void onClick(View view) {
        if (owner.context instanceof MainActivity) {
            ((MainActivity) owner.context).openSettings();
        }
    }
}
