/*
 * Shares the article currently shown in the view fragment's pager through the bottom share sheet.
 */
package com.ixneren.android.iweekly;

import android.view.View;

import cn.com.obrafen.share.ShareLauncher;
import cn.com.drararel.util.ValueUtils;

class ViewFragmentItemClickListener implements View.OnClickListener {
    final ViewFragment fragment;

    ViewFragmentItemClickListener(ViewFragment viewFragment) {
        this.fragment = viewFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        int index = this.fragment.viewPager.getCurrentItem();
        // Nothing happens if the article list is empty or shorter than the pager's current index.
        if (ValueUtils.listNotEmpty(this.fragment.articles) && this.fragment.articles.size() > index) {
            ShareLauncher.shareWithBottomRes(this.fragment.getActivity(), this.fragment.articles.get(index), 0);
        }
    }
}
