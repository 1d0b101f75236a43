package cn.com.ralrinix.adapter;

import android.content.Context;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;

/**
 * List adapter of the user module: the items, the context, a loading flag for paging, and the
 * list's scroll events (subclasses override getView and onScroll).
 */
public class BaseAdapter2<T> extends ArrayAdapter<T> implements AbsListView.OnScrollListener {
    protected Context context;
    /** True while the next page is loading. */
    protected boolean loading;

    public BaseAdapter2(Context context) {
        super(context, 0);
        this.context = context;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
