package cn.com.obrafen.views.column.book;

import cn.com.obrafen.listener.DataCallback;
import cn.com.obrafen.model.Entry;

/** The user's subscription list has been asked for: the grids show the columns the app holds. */
class LoadCallback implements DataCallback {
    private final BookActivity activity;

    LoadCallback(BookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setData(Entry entry) {
        activity.loadLocalColumns();
    }
}
