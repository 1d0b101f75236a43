/*
 * Span lookup that makes the grid adapter's header positions fill the row while every other cell
 * takes one span.
 */
package com.ixneren.android.iweekly.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

class ShiYeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final ShiYeBigImgAdapter adapter;

    ShiYeSpanSizeLookup(ShiYeBigImgAdapter adapter) {
        this.adapter = adapter;
    }

    public int getSpanSize(int position) {
        int j;
        // full-width items take all three columns
        if (this.adapter.gridAdapter
                .isHeaderPosition(position)) {
            // Returning 3 fills the row only if the GridLayoutManager was created with three
            // spans.
            j = 3;
        } else {
            j = 1;
        }
        return j;
    }
}
