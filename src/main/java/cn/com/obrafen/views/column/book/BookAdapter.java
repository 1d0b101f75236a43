/*
 * Shows one grid's columns from the caller's own list, which it neither copies nor sorts, so moves
 * and removals made here are seen by whoever holds that list. getView builds each cell from that
 * list, and moveItem reorders the list in place and then redraws the grid.
 */
package cn.com.obrafen.views.column.book;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.obrafen.model.TagInfoList.TagInfo;

import java.util.List;

/**
 * The columns of one grid of the subscription screen: the booked ones (a checked column shows a
 * remove mark) or the unbooked ones. Fixed columns (isFix 1) keep their place while dragging.
 */
public class BookAdapter extends BaseAdapter {
    public static final int BOOKED_TYPE = 0;
    public static final int BOOKING_TYPE = 1;
    private final BookActivity activity;
    private final List<TagInfo> items;
    private final int type;

    public BookAdapter(BookActivity activity, List<TagInfo> items, int type) {
        this.activity = activity;
        this.items = items;
        this.type = type;
    }

    public List<TagInfo> getItems() {
        return items;
    }

    /** Moves the column at from to to; false when either is a fixed column. */
    public boolean moveItem(int from, int to) {
        if (from < 0 || from >= items.size() || to < 0 || to >= items.size()
                || items.get(from).getIsFix() == 1 || items.get(to).getIsFix() == 1) {
            return false;
        }
        // The list is reordered by removing and then inserting. With [A,B,C,D], moving from 1 to 3
        // gives [A,C,D] and then [A,C,D,B]. Both indexes were checked against the size before the
        // removal, so an index of size-1 appends.
        items.add(to, items.remove(from));
        notifyDataSetChanged();
        return true;
    }

    /**
     * Only redraws the grid, so cells that changed during the drag are shown as the list now
     * stands.
     */
    public void finishDrag() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so after a move an id names a place in the grid, not a column.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is never reused: every call builds a new cell.
        LinearLayout item = new LinearLayout(parent.getContext());
        TextView name = new TextView(parent.getContext());
        name.setText(items.get(position).getTagName());
        item.addView(name);
        if (type == BOOKED_TYPE && items.get(position).isCheck()) {
            TextView remove = new TextView(parent.getContext());
            remove.setText(" ×");
            remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener keeps the position from when the cell was drawn, so the removal
                    // acts on that index.
                    activity.removeColumn(position);
                }
            });
            item.addView(remove);
        }
        return item;
    }
}
