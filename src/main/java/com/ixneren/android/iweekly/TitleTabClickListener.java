/*
 * Handles a click on one sub-tag tab. It moves the indicator to that tab and then reloads the
 * fragment's content.
 */
package com.ixneren.android.iweekly;

import android.view.View;

class TitleTabClickListener implements View.OnClickListener {
    final TagIndicatorAdapter adapter;
    final int index;

    TitleTabClickListener(TagIndicatorAdapter adapter, int i) {
        this.adapter = adapter;
        this.index = i;
    }

    @Override
    public void onClick(View v) {
        this.adapter.fragment.subTagIndicator.onPageSelected(this.index);
        this.adapter.fragment.subTagIndicator.onPageScrolled(this.index, 0.0f, 0);
        // The indicator is moved to the tab before refresh is called, and the offset of 0 places
        // it exactly on the tab.
        this.adapter.fragment.refresh(this.adapter.fragment.refreshLayout);
    }
}
