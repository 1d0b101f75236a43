/*
 * Shares the article shown on the ViewFragment pager's current page through ShareLauncher.
 */
package com.ixneren.android.iweekly;

import android.view.View;

import cn.com.obrafen.share.ShareLauncher;
import cn.com.drararel.util.ValueUtils;

import com.ixneren.android.iweekly.widget.ShiYeViewBigImgPager;

class PagerArticleClickListener implements View.OnClickListener {
    final ViewFragment fragment;
    final ShiYeViewBigImgPager pager;

    PagerArticleClickListener(ViewFragment viewFragment, ShiYeViewBigImgPager shiYeViewBigImgPager) {
        this.fragment = viewFragment;
        this.pager = shiYeViewBigImgPager;
    }

    public void onClick(View v) {
        int current = this.pager.getCurrentItem();
        // Guards against both an empty list and a page index past its end. For example, with 3
        // articles and current item 3 the click does nothing.
        if (ValueUtils.listNotEmpty(this.fragment.articles) && this.fragment.articles.size() > current) {
            ShareLauncher.shareWithBottomRes(this.fragment.mainActivity, this.fragment.articles.get(current), 0);
        }
    }
}
