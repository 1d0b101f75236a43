/*
 * Click listener that opens the share sheet for the article at the row position captured when the
 * listener was built.
 */
package com.ixneren.android.iweekly.adapter;

import android.view.View;

import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.share.ShareLauncher;

class ArticleOpenListener implements View.OnClickListener {
    final ShiYeAdapter adapter;

    final int position;

    ArticleOpenListener(ShiYeAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    public void onClick(View view) {
        // The item is looked up from adapter.items at click time, so that index must still hold an
        // ArticleItem.
        ShareLauncher.shareWithBottomRes(this.adapter.activity, (ArticleItem) this
                .adapter.items.get(this.position), 0);
    }
}
