/*
 * On click, closes the activity's more menu, resets its icon and flag, and brings back the
 * highlight of the tab that was current.
 */
package com.ixneren.android.iweekly;

import android.graphics.Color;
import android.view.View;

class MoreButtonListener implements View.OnClickListener{
    final MainActivity activity;

    MoreButtonListener(MainActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.toggleMoreMenu();
        activity.tabIndicators[5].setVisibility(View.GONE);
        activity.moreIcon.setImageResource(R.drawable.more_normal);
        activity.moreMenuOpen = false;
        // Tabs count from 1 in the indicator and label arrays, so tab 3 uses index 2; tab 0 gets
        // no highlight back.
        if (activity.currentTab != 0) {
            activity.tabIndicators[activity.currentTab - 1].setVisibility(View.VISIBLE);
            activity.tabLabels[activity.currentTab - 1].setTextColor(Color.BLACK);
        }
    }
}
