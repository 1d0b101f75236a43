/*
 * Opens the first link collected for the current picture, passing that picture as the entry.
 */
package com.ixneren.android.iweekly;

import android.view.View;

import cn.com.obrafen.model.Entry;
import cn.com.obrafen.util.EntryNavigator;

class ShiYeBigImgOpenListener implements View.OnClickListener {

    final ShiYeBigImgActivity activity;

    ShiYeBigImgOpenListener(ShiYeBigImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // picUrls is filled by the page listener when a page is selected, and the link button is
        // only shown when it is non-empty.
        EntryNavigator
                .navigate(
                        activity,
                        activity.picUrls.get(0),
                        new Entry[]{activity.picList.get(activity.picPager
                                .getCurrentItem())}, null, ShiYeBigImgActivity.class);
    }

}
