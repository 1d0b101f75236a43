/*
 * Click handler for a fixed ad slot: it reports the click to the ad's tracking URL when a tracker
 * exists, then opens the ad's first link through the shared entry navigator.
 */
package com.ixneren.android.iweekly;

import android.view.View;

import cn.com.obrafen.model.AdvList;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.util.AdvTracker;
import cn.com.obrafen.util.EntryNavigator;
import cn.com.obrafen.model.Entry;

/**
 * 广告固定位的点击事件
 */
class ShiYeAdClickListener implements View.OnClickListener {

    final ShiYeActivity activity;
    final AdvList.AdvItem item;

    ShiYeAdClickListener(ShiYeActivity activity, AdvList.AdvItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Tracking is optional and runs before navigation, so a click is counted even when there
        // is no link to open.
        if (item.getTracker() != null) {
            AdvTracker.sendClickUrl(item.getTracker().getClickUrl());
        }
        // Both the source list and its link list must be non-empty; otherwise the click only
        // reports tracking.
        if (item.getSourceList().size() > 0 && item.getSourceList().get(0).getLinks().size() > 0) {
            String path = item.getSourceList().get(0).getLinks().get(0);
            // A blank ArticleItem is passed as the entry, so the navigator works from the path
            // alone.
            EntryNavigator.navigate(activity, path, new Entry[]{new ArticleItem()}, null);
        }
    }
}
