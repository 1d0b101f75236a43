/*
 * Click handler that starts the share flow for one article, passing the main activity reached
 * through the held listener's view, the article, and 0 to ShareLauncher.shareWithBottomRes.
 */
package com.ixneren.android.iweekly;

import android.view.View;

import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.share.ShareLauncher;

class ArticleClickListener2 implements View.OnClickListener {

    final ShiYePageChangeListener adapter ;

    final ArticleItem item ;

    ArticleClickListener2(ShiYePageChangeListener adapter,ArticleItem item) {
        this.adapter = adapter ;

        this.item = item ;
    }

    @Override
    public void onClick(View view) {
        // The activity is read at click time, not at construction.
        ShareLauncher.shareWithBottomRes(
                adapter.view.mainActivity, item, 0);
    }
}
