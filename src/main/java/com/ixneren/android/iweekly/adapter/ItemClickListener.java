/*
 * Forwards a click on a PictureAdapter cell to that adapter's OnItemClickListener, passing the
 * cell's item view and the position captured when the cell was bound.
 */
package com.ixneren.android.iweekly.adapter;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        adapter.itemClickListener.onItemClick(holder.itemView, position);
    }

    final int position;
    final PictureAdapter.PictureViewHolder holder;
    final PictureAdapter adapter;

    ItemClickListener(final PictureAdapter pictureAdapter, final PictureAdapter.PictureViewHolder holder, final int i) {
        this.adapter = pictureAdapter;
        this.holder = holder;
        this.position = i;
    }
}
