/*
 * Array adapter that also listens to its list's scroll state and tracks whether a fling is in
 * progress.
 */
package cn.com.obrafen.adapter;

import android.content.Context;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;

public class ScrollStateAdapter<T> extends ArrayAdapter<T> implements
        AbsListView.OnScrollListener {

    /**
     * True only during a fling. Subclasses can read it while binding rows.
     */
    protected boolean scrolling = false;

    public ScrollStateAdapter(Context context) {
        super(context, 0);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Returning to idle clears the flag and rebinds the visible rows through
        // notifyDataSetChanged. A finger-driven scroll clears the flag without rebinding.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            scrolling = false;
            notifyDataSetChanged();
        } else if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
            scrolling = false;
        } else if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
            scrolling = true;
        }

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
    }
}
