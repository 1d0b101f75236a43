/*
 * Opens the link of a fixed ad slot's first source through the entry navigator, with a blank
 * ArticleItem as the entry.
 */
package com.ixneren.android.iweekly;

import android.view.View;

import cn.com.obrafen.model.AdvList;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.util.EntryNavigator;
import cn.com.obrafen.model.Entry;

/**
 * 广告固定位的点击事件
 */
class ViewFragmentAdClickListener implements View.OnClickListener {

    final ViewFragment owner;
    final AdvList.AdvItem item;

    ViewFragmentAdClickListener(ViewFragment owner, AdvList.AdvItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The item's source list must have at least one entry, or get(0) throws.
        EntryNavigator.navigate(owner.mainActivity,
                item.getSourceList().get(0).getLink(),
                new Entry[]{new ArticleItem()}, null, MainActivity.class);
    }
}
