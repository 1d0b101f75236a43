/*
 * Click handler for the share button on the ShiYe pager. It opens the share sheet for the single
 * ArticleItem captured when the page was selected, using the activity that hosts the holder's
 * fragment view.
 */
package com.ixneren.android.iweekly;

import android.view.View;

import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.share.ShareLauncher;

class ArticleItemClickListener2 implements View.OnClickListener {
    final ShiYePageChangeListener2 holder;
    final ArticleItem item;

    ArticleItemClickListener2(ShiYePageChangeListener2 shiYePageChangeListener2, ArticleItem articleItem) {
        this.holder = shiYePageChangeListener2;
        this.item = articleItem;
    }

    public void onClick(View v) {
        ShareLauncher.shareWithBottomRes(this.holder.view.getActivity(), this.item, 0);
    }
}
