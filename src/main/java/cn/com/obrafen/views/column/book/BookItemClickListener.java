/*
 * Handles a tap in the unbooked grid and moves that column into the booked list, then redraws both
 * grids.
 */
package cn.com.obrafen.views.column.book;

import android.view.View;
import android.widget.AdapterView;

import cn.com.obrafen.model.TagInfoList.TagInfo;

/** A tap on an unbooked column moves it to the end of the booked ones. */
class BookItemClickListener implements AdapterView.OnItemClickListener {
    private final BookActivity activity;

    BookItemClickListener(BookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes bookingList directly, so that list must be in the same order as the
        // grid's cells.
        TagInfo info = activity.bookingList.remove(position);
        activity.bookedList.add(info);
        // In edit mode a moved column that is not fixed gets its remove mark at once.
        if (activity.editMode && info.getIsFix() != 1) {
            info.setCheck(true);
        }
        activity.bookedAdapter.notifyDataSetChanged();
        activity.bookingAdapter.notifyDataSetChanged();
    }
}
