package com.ixneren.android.iweekly;

import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.obrafen.model.SubscribeOrderList;
import com.ixneren.android.iweekly.helper.DragSortCallback;

import java.util.Collections;

class SubscriptionDragCallback implements DragSortCallback.DragSortListener {
    final SubscriptionListFragment fragment;

    SubscriptionDragCallback(SubscriptionListFragment subscriptionListFragment) {
        fragment=subscriptionListFragment;
    }

    @Override
    public void onItemSelected(RecyclerView.ViewHolder viewHolder, int i) {
        // Highlights the dragged row unless i is 0. onItemClear resets the colour afterwards.
        if (i != 0) {
            viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
        }
    }

    @Override
    public boolean onMove(int i, int i2) {
        // A fromPosition of 0 means no drag is in progress, so only the first move records the
        // start. toPosition always holds the latest target.
        if (fragment.fromPosition == 0) {
            fragment.fromPosition = i;
        }
        fragment.toPosition = i2;
        // Only the user-subscribed block can move. With 3 default columns, position 4 is
        // isSubscribed index 0.
        if (fragment.allColumns != null && i > fragment.defaultSubscribed.size() && i < fragment.defaultSubscribed.size() + fragment.isSubscribed.size() + 1 && i2 < fragment.defaultSubscribed.size() + fragment.isSubscribed.size() + 1 && i2 > fragment.defaultSubscribed.size()) {
            SubscribeOrderList.SubscribeColumn remove = fragment.isSubscribed.remove((i - fragment.defaultSubscribed.size()) - 1);
            fragment.isSubscribed.add((i2 - fragment.defaultSubscribed.size()) - 1, remove);
            Collections.swap(fragment.allColumns, i - 1, i2 - 1);
            fragment.wrapperAdapter.notifyItemMoved(i, i2);
            return true;
        }
        return false;
    }

    @Override
    public void onItemClear(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
        // Reports the reorder only when the drag changed slots and both ends lie inside the
        // subscribed block.
        if (!(fragment.fromPosition == fragment.toPosition || fragment.fromPosition <= fragment.defaultSubscribed.size() || fragment.fromPosition >= fragment.defaultSubscribed.size() + fragment.isSubscribed.size() + 1 || fragment.toPosition >= fragment.defaultSubscribed.size() + fragment.isSubscribed.size() + 1 || fragment.toPosition <= fragment.defaultSubscribed.size())) {
            ((MainActivity2) fragment.getActivity()).reorderSubscribed((fragment.fromPosition - fragment.defaultSubscribed.size()) - 1, (fragment.toPosition - fragment.defaultSubscribed.size()) - 1);
        }
        // Reset so the next drag's first onMove records its own start.
        fragment.fromPosition = 0;
        fragment.toPosition = 0;
    }

    @Override
    public void onItemSwiped(int i) {

    }
}
