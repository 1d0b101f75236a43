/*
 * Shares one captured ArticleItem from FragmentView through ShareLauncher, using the view's
 * mainActivity as context. It is the FragmentView counterpart of the pager share listener.
 */
package com.ixneren.android.iweekly;

import android.view.View;

import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.share.ShareLauncher;

class FragmentArticleClickListener implements View.OnClickListener {
    final FragmentView view;
    final ArticleItem item;

    FragmentArticleClickListener(FragmentView fragmentView, ArticleItem articleItem) {
        this.view = fragmentView;
        this.item = articleItem;
    }

    public void onClick(View v) {
        ShareLauncher.shareWithBottomRes(this.view.mainActivity, this.item, 0);
    }
}
