/*
 * Lets the user reorder subscribed columns by dragging inside the block that follows the default
 * columns. onMove updates the fragment's lists and adapter at each step and records the drag's
 * first and latest positions in the fragment. onItemClear then reports the net move to the
 * activity once and resets both positions. List indexes in allColumns are adapter positions minus
 * one.
 */
package com.ixneren.android.iweekly;

import android.graphics.Color;
import androidx.recyclerview.widget.ItemTouchHelper;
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
    public void onItemSelected(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Highlights the dragged row unless the state is idle. onItemClear resets the colour
        // afterwards.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
        }
    }

    @Override
    public boolean onMove(int fromPosition, int toPosition) {
        // 0 means no drag has started yet, and onItemClear resets to it, so only the first move of
        // a drag records where it began, while toPosition follows every step.
        if (fragment.fromPosition == 0) {
            fragment.fromPosition = fromPosition;
        }
        fragment.toPosition = toPosition;
        // Both ends must lie in the subscribed block, adapter positions D+1 to D+S for D default
        // and S subscribed columns. With D=2 and S=3 only positions 3 to 5 qualify, so a row
        // cannot move into the defaults or past the block. Returning false refuses the step.
        if (fragment.allColumns != null && fromPosition > fragment.defaultSubscribed.size() && fromPosition < fragment.defaultSubscribed.size() + fragment.isSubscribed.size() + 1 && toPosition < fragment.defaultSubscribed.size() + fragment.isSubscribed.size() + 1 && toPosition > fragment.defaultSubscribed.size()) {
            // Adapter position p maps to isSubscribed index p-D-1: with D=2, moving from 3 to 4
            // takes index 0 to index 1, while allColumns swaps indexes 2 and 3.
            SubscribeOrderList.SubscribeColumn remove = fragment.isSubscribed.remove((fromPosition - fragment.defaultSubscribed.size()) - 1);
            fragment.isSubscribed.add((toPosition - fragment.defaultSubscribed.size()) - 1, remove);
            Collections.swap(fragment.allColumns, fromPosition - 1, toPosition - 1);
            fragment.wrapperAdapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }
        return false;
    }

    @Override
    public void onItemClear(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
        // The net move from the drag's start to its end is sent once, converted to isSubscribed
        // indexes. It is sent only when both ends stay in the subscribed block and the position
        // actually changed; a drag that ends where it began sends nothing.
        if (!(fragment.fromPosition == fragment.toPosition || fragment.fromPosition <= fragment.defaultSubscribed.size() || fragment.fromPosition >= fragment.defaultSubscribed.size() + fragment.isSubscribed.size() + 1 || fragment.toPosition >= fragment.defaultSubscribed.size() + fragment.isSubscribed.size() + 1 || fragment.toPosition <= fragment.defaultSubscribed.size())) {
            ((MainActivity2) fragment.getActivity()).reorderSubscribed((fragment.fromPosition - fragment.defaultSubscribed.size()) - 1, (fragment.toPosition - fragment.defaultSubscribed.size()) - 1);
        }
        // Resetting to 0 prepares onMove to capture the next drag's starting position.
        fragment.fromPosition = 0;
        fragment.toPosition = 0;
    }

    @Override
    public void onItemSwiped(int position) {

    }
}
