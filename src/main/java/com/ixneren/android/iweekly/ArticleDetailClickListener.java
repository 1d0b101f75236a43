/*
 * Click handler that shares one article the same way as ArticleClickListener2: on click it passes
 * the main activity from the held listener's view, the article and 0 to
 * ShareLauncher.shareWithBottomRes.
 */
package com.ixneren.android.iweekly;

import android.view.View;

import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.share.ShareLauncher;

class ArticleDetailClickListener implements View.OnClickListener {

    final ShiYePageChangeListener adapter ;

    final ArticleItem item ;

    ArticleDetailClickListener(ShiYePageChangeListener adapter,ArticleItem item) {
        this.adapter = adapter ;

        this.item = item ;
    }

    @Override
    public void onClick(View v) {
        ShareLauncher.shareWithBottomRes(
                adapter.view.mainActivity, item, 0);

    }
}
