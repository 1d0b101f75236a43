/*
 * Click listener that asks the adapter to show the detail dialog for the row position captured
 * when the listener was made.
 */
package com.ixneren.android.iweekly.adapter;

import android.view.View;

class PositionClickListener implements View.OnClickListener {
    final ShiYeAdapter adapter;

    final int position;

    PositionClickListener(ShiYeAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    public void onClick(View view) {
        adapter.showDetailDialog(position);
    }
}
