/*
 * Decides which drags and swipes a RecyclerView's ItemTouchHelper allows, and forwards each
 * resulting event to one listener. Drag and swipe both start off and are switched on through their
 * setters. The layout manager then picks the directions, and every move, swipe, selection change
 * and release is passed on, either as adapter positions or as the holder.
 */
package com.ixneren.android.iweekly.ui.weight;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag and swipe callback of DefaultItemTouchHelper: it allows the moves that the switches allow
 * and hands each move, swipe and selection change to the listener.
 */
public class DefaultItemTouchHelpCallback extends ItemTouchHelper.Callback {

    private final OnItemTouchCallbackListener onItemTouchCallbackListener;
    /**
     * Read by isLongPressDragEnabled; until setDragEnable(true) is called, a long press starts no
     * drag, and swiping likewise waits for setSwipeEnable(true).
     */
    private boolean isCanDrag = false;
    private boolean isCanSwipe = false;

    public DefaultItemTouchHelpCallback(OnItemTouchCallbackListener onItemTouchCallbackListener) {
        this.onItemTouchCallbackListener = onItemTouchCallbackListener;
    }

    public void setDragEnable(boolean canDrag) {
        isCanDrag = canDrag;
    }

    public void setSwipeEnable(boolean canSwipe) {
        isCanSwipe = canSwipe;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return isCanDrag;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return isCanSwipe;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int dragFlags;
        int swipeFlags;
        // GridLayoutManager is a subclass of LinearLayoutManager, so it must be tested first;
        // otherwise a vertical grid would fall into the last branch and lose its left and right
        // drag.
        if (layoutManager instanceof GridLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            swipeFlags = 0;
        } else if (layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).getOrientation() == LinearLayoutManager.HORIZONTAL) {
            dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            swipeFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            swipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        }
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Without a listener the move is refused (false), so the item stays where it is. Positions
        // come from getAdapterPosition, which can be RecyclerView.NO_POSITION (-1) while the
        // adapter is updating, and the listener receives that value unchanged.
        return onItemTouchCallbackListener != null
                && onItemTouchCallbackListener.onMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        if (onItemTouchCallbackListener != null) {
            onItemTouchCallbackListener.onSwiped(viewHolder.getAdapterPosition());
        }
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // super runs first so ItemTouchHelper's own handling comes before the listener's. When a
        // drag or swipe ends, the helper calls this with a null holder and ACTION_STATE_IDLE, and
        // the listener gets that null too.
        super.onSelectedChanged(viewHolder, actionState);
        if (onItemTouchCallbackListener != null) {
            onItemTouchCallbackListener.onSelectedChanged(viewHolder, actionState);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // super resets the view's drag translation and elevation before the listener sees the
        // finished holder.
        super.clearView(recyclerView, viewHolder);
        if (onItemTouchCallbackListener != null) {
            onItemTouchCallbackListener.clearView(recyclerView, viewHolder);
        }
    }

    public interface OnItemTouchCallbackListener {
        /** An item was swiped away at this adapter position. */
        void onSwiped(int adapterPosition);

        /** An item is dragged from srcPosition over targetPosition; true if it moved. */
        boolean onMove(int srcPosition, int targetPosition);

        void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState);

        void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);
    }
}
