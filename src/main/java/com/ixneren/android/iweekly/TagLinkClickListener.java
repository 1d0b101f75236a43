/*
 * Opens the tag list's web address when the marquee headline is tapped.
 */
package com.ixneren.android.iweekly;

import android.view.View;

import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.util.EntryNavigator;
import cn.com.obrafen.model.Entry;

class TagLinkClickListener implements View.OnClickListener {
    final String url;
    final ShiYeFragmentViewDataCallback callback;

    TagLinkClickListener(ShiYeFragmentViewDataCallback shiYeFragmentViewDataCallback, String url) {
        this.callback = shiYeFragmentViewDataCallback;
        this.url = url;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        EntryNavigator.navigate(this.callback.fragment.mainActivity, this.url, new Entry[]{new ArticleItem()}, null, MainActivity2.class);
    }
}
