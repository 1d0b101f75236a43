/*
 * Handles a click on the view fragment's pager. It treats advertisement items and ordinary items
 * differently.
 */
package com.ixneren.android.iweekly;

import cn.com.obrafen.util.EntryNavigator;
import cn.com.obrafen.model.Entry;

import com.ixneren.android.iweekly.widget.ShiYeViewPager;

import java.util.List;

class ViewFragmentPageListener implements ShiYeViewPager.OnPagerClickListener {
    final ViewFragment fragment;

    ViewFragmentPageListener(ViewFragment viewFragment) {
        this.fragment = viewFragment;
    }

    @Override
    public void onClick() {
        // An advertisement opens its first slate link in MainActivity, and an advertisement with
        // no links does nothing.
        if (this.fragment.articles.get(this.fragment.viewPager.getCurrentItem()).getAdvSource() != null) {
            List<String> linkList = this.fragment.articles.get(this.fragment.viewPager.getCurrentItem()).getSlateLinkList();
            if (linkList.size() > 0) {
                // The entry passed along comes from the pager adapter's own articles list, not
                // from fragment.articles, at the same index.
                EntryNavigator.navigate(this.fragment.mainActivity, linkList.get(0), new Entry[]{this.fragment.viewPager.adapter.articles.get(this.fragment.viewPager.getCurrentItem())}, null, MainActivity.class);
                return;
            }
            return;
        }
        // A non-advertisement item opens the big-image dialog at the current pager position.
        this.fragment.showBigImageDialog(this.fragment.viewPager.getCurrentItem());
    }
}
