package cn.com.obrafen.views.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;

import cn.com.obrafen.views.index.IndexView;
import cn.com.obrafen.widget.CheckFooterListView;
import cn.com.drararel.SlateApplication;

/**
 * 根据目录的显示状态设置列表是否可以下拉
 */
public class HideNavListView extends CheckFooterListView {

    public HideNavListView(Context context) {
    	this(context, null);
    }
    
    public HideNavListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    private boolean checkAngle;
    private float downX, downY;
    private AbsListView.OnScrollListener scrollWatcher;

    /** With the check on, a sideways move is left to the pager around the list. */
    public void setCheck_angle(boolean check) {
        checkAngle = check;
    }

    /** Also told the list's scrolling (the column list moves the nav with it). */
    public void setCheckScrollView(AbsListView.OnScrollListener watcher) {
        scrollWatcher = watcher;
    }

    /** Loading more at the end on (the footer is shown) or off (removed). */
    public void setLoadMoreEnabled(boolean enabled) {
        if (enabled) {
            addFooter();
        } else {
            removeFooter();
        }
    }

    /** A load ended and more may come: the footer waits for the next one. */
    public void onLoadMoreFinished() {
        resetLoadMore();
    }

    /** A running load stops and its progress is hidden. */
    public void stopLoadMore() {
        resetLoadMore();
    }

    /** The nav is shown, or moved to top (0: scrolled away), which decides whether pulling refreshes. */
    public void showNav(boolean show, int top) {
        IndexView.navTop = show ? IndexView.navHeight : top;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (checkAngle) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = ev.getX();
                downY = ev.getY();
            } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE
                    && Math.abs(ev.getX() - downX) > Math.abs(ev.getY() - downY)) {
                return false;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        if (scrollWatcher != null) {
            scrollWatcher.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        super.onScrollStateChanged(view, scrollState);
        if (scrollWatcher != null) {
            scrollWatcher.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // For nav type 0, pull is always allowed. Otherwise it is allowed only while the nav is
        // fully shown, with navTop equal to navHeight. The flag is set before super handles this
        // event.
        if (SlateApplication.config.getNavType() == 0) {
            setShowPull(true);
        } else {
            setShowPull(IndexView.navTop == IndexView.navHeight);
        }
        return super.onTouchEvent(ev);
    }
}
