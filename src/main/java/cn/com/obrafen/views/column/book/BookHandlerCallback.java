package cn.com.obrafen.views.column.book;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Message 0: the column lists are loaded; both grids show them and the loading ends. */
class BookHandlerCallback extends Handler {
    private final BookActivity activity;

    BookHandlerCallback(BookActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0 && activity.bookedAdapter != null) {
            activity.showLoading(false);
            activity.bookedAdapter.notifyDataSetChanged();
            activity.bookingAdapter.notifyDataSetChanged();
        }
    }
}
