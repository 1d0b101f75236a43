/*
 * Adapts ItemTouchHelper's callback into four plain listener calls. The drag and swipe switches
 * decide whether a gesture may start at all, while getMovementFlags offers the same directions for
 * every row. Positions are taken from the view holders' adapter positions. Each forward is skipped
 * when the listener is null.
 */
package com.ixneren.android.iweekly.helper;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag and swipe callback of ItemTouchHelperCallback: vertical drags, horizontal swipes, each
 * only while its switch is on; every step goes to the DragSortListener.
 */
public class DragSortCallback extends ItemTouchHelper.Callback {

    private final DragSortListener listener;
    /**
     * Both switches start false, so neither a long-press drag nor a swipe can begin until a setter
     * turns it on.
     */
    private boolean dragEnable;
    private boolean swipeEnable;

    public DragSortCallback(DragSortListener listener) {
        this.listener = listener;
    }

    public void setDragEnable(boolean dragEnable) {
        this.dragEnable = dragEnable;
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return dragEnable;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return swipeEnable;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // These flags are fixed for every row, so whether a drag or a swipe can begin depends only
        // on the two switches.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning false refuses the move, so without a listener every drag is refused; otherwise
        // the listener's answer decides whether the move is accepted.
        return listener != null && listener.onMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        if (listener != null) {
            listener.onItemSwiped(viewHolder.getAdapterPosition());
        }
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // The super call runs before the listener is told. viewHolder is null when the gesture
        // goes idle, and that case is not forwarded.
        super.onSelectedChanged(viewHolder, actionState);
        if (listener != null && viewHolder != null) {
            listener.onItemSelected(viewHolder, actionState);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The super call resets the row's view first, so the listener sees a row that is back in
        // its resting state.
        super.clearView(recyclerView, viewHolder);
        if (listener != null) {
            listener.onItemClear(recyclerView, viewHolder);
        }
    }

    public interface DragSortListener {
        void onItemSelected(RecyclerView.ViewHolder viewHolder, int actionState);

        boolean onMove(int fromPosition, int toPosition);

        void onItemClear(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

        void onItemSwiped(int position);
    }
}
