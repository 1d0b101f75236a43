/*
 * Click handler for a sub-tag tab that selects it in the indicator and reloads articles for it.
 */
package com.ixneren.android.iweekly;

import android.view.View;

class TabClickListener2 implements View.OnClickListener {

    final TagPagerAdapter adapter ;

    final int index ;

    TabClickListener2(TagPagerAdapter adapter,int index) {
        this.adapter = adapter ;

        this.index = index ;
    }

    @Override
    public void onClick(View view) {
        adapter.fragment.tagIndicator.onPageSelected(index);
        // Reporting a scroll with zero offset settles the indicator exactly on the chosen tab.
        adapter.fragment.tagIndicator.onPageScrolled(
                index, 0, 0);
        // Articles load after the indicator update, using the fragment's refresh layout.
        adapter.fragment.loadSubTagArticles(adapter.fragment.refreshLayout);
    }
}
