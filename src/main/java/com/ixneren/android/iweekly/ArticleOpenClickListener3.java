/*
 * On click, passes the main activity reached through the page-change listener's view, the item and
 * 0 to ShareLauncher.shareWithBottomRes.
 */
package com.ixneren.android.iweekly;

import android.view.View;

import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.share.ShareLauncher;

class ArticleOpenClickListener3 implements View.OnClickListener {
    ArticlePageChangeListener holder;
    ArticleItem item;
    ArticleOpenClickListener3(ArticlePageChangeListener holder, ArticleItem item){
        this.holder=holder;
        this.item=item;
    }
    @Override
    public void onClick(View view) {
        ShareLauncher.shareWithBottomRes(holder.view.mainActivity, item, 0);
    }
}
