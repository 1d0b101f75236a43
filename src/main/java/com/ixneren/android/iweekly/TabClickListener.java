/*
 * Click handler for one sub-tag title. It moves the sub-tag indicator to this position with zero
 * scroll offset, then reloads the FragmentView through onRefresh with the view's refresh layout.
 */
package com.ixneren.android.iweekly;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final TagAdapter adapter;
    final int position;

    TabClickListener(TagAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View v) {
        adapter.view.subTagIndicator.onPageSelected(position);
        // An offset of 0 places the indicator exactly on this tab, as if a scroll had just settled
        // there.
        adapter.view.subTagIndicator.onPageScrolled(position, 0f, 0);
        adapter.view.onRefresh(adapter.view.refreshLayout);
    }
}
