package cn.com.obrafen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * A ListView that refreshes when it is pulled down from its top: a pull longer than a fifth of
 * its height, released, calls OnRefreshListener.onRefresh; onRefreshComplete ends the refresh.
 * Subclasses see the list's scrolling through onScroll and onScrollStateChanged.
 */
public class PullToRefreshListView extends ListView implements AbsListView.OnScrollListener {

    public interface OnRefreshListener {
        void onRefresh();

        void onPullDown();

        void onPullUp();

        void onRefreshDone();

        void onRefreshCancel();
    }

    private OnRefreshListener refreshListener;
    private boolean pullEnabled = true;
    private boolean refreshing;
    private float downY = -1;
    private View headView;
    private View scrollView;
    private boolean checkScroll;

    public PullToRefreshListView(Context context) {
        this(context, null);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public void setonRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    /** Whether pulling refreshes the list; the second flag (pulling up) is not used here. */
    public void setScrollOptions(boolean pullDown, boolean pullUp) {
        pullEnabled = pullDown;
    }

    /** Shows (or hides) the view of resource headRes above the list while it refreshes. */
    public void setHeadRes(boolean show, int headRes) {
        if (headView != null) {
            removeHeaderView(headView);
            headView = null;
        }
        if (show && headRes > 0) {
            headView = View.inflate(getContext(), headRes, null);
            headView.setVisibility(GONE);
            addHeaderView(headView, null, false);
        }
    }

    public void setShowPull(boolean show) {
        pullEnabled = show;
    }

    /** Whether pulling down refreshes, pulling up (unused here), and whether the scroll view counts. */
    public void setParam(boolean pullDown, boolean pullUp, boolean checkScrollView) {
        pullEnabled = pullDown;
        checkScroll = checkScrollView;
    }

    /** A pull only starts while this view (the list's head) is shown from its top. */
    public void setScrollView(View view) {
        scrollView = view;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** Ends a refresh; success and the new count are for the header's message. */
    public void onRefreshComplete(boolean success, int count) {
        refreshing = false;
        if (headView != null) headView.setVisibility(GONE);
        if (refreshListener != null) refreshListener.onRefreshDone();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                boolean atTop = getFirstVisiblePosition() == 0
                        && (!checkScroll || scrollView == null || scrollView.getTop() >= 0);
                downY = atTop ? ev.getY() : -1;
                break;
            case MotionEvent.ACTION_UP:
                if (downY >= 0 && pullEnabled && !refreshing && refreshListener != null) {
                    float pulled = ev.getY() - downY;
                    if (pulled > getHeight() / 5f) {
                        refreshing = true;
                        if (headView != null) headView.setVisibility(VISIBLE);
                        refreshListener.onPullDown();
                        refreshListener.onRefresh();
                    } else if (pulled > 0) {
                        refreshListener.onRefreshCancel();
                    }
                }
                downY = -1;
                break;
            case MotionEvent.ACTION_CANCEL:
                downY = -1;
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
