/*
 * On click, moves the fragment's pager to this tab's fixed position, which is the index
 * TagTitleAdapter gave the tab.
 */
package com.ixneren.android.iweekly;

import android.view.View;

class PagerTitleClickListener implements View.OnClickListener{
    final TagTitleAdapter adapter;
    final int position;
    PagerTitleClickListener(TagTitleAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        adapter.fragment.viewPager.setCurrentItem(position);
    }
}
