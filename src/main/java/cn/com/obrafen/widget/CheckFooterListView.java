/*
 * Extends the pull-to-refresh list with a footer that loads more rows when tapped or when
 * scrolling stops at the end. state goes to LOADING in startLoadMore, to MORE in resetLoadMore and
 * to NORMAL in onLoadFinished, which also drops the footer when no more rows exist. Without a
 * footer no further loads start. The constructor adds the footer collapsed by a negative top
 * padding, and showFooterPadding opens it.
 */
package cn.com.obrafen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import cn.com.drararel.AppResources;

public class CheckFooterListView extends PullToRefreshListView {
	private View footerView;
	private Context context;
	private TextView footerText;
	private View footerProgress;
	private int footerHeight;
	int state = CHECK_STATE_NORMAL;
	private final static int CHECK_STATE_LOADING = 1;
	private final static int CHECK_STATE_MORE = 2;
	private final static int CHECK_STATE_NORMAL = 3;
	private OnLoadMoreListener loadMoreListener;
	private boolean atBottom;

	public CheckFooterListView(Context context) {
		this(context, null);
	}

	public CheckFooterListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initFooter();
	}

	private void initFooter() {
		footerView = LayoutInflater.from(context).inflate(
				AppResources.Layout.user_list_footer, null);
		footerHeight = context.getResources().getDimensionPixelSize(
				AppResources.Dimen.footer_height);
		footerText = (TextView) footerView
				.findViewById(AppResources.Id.user_footer_text);
		footerProgress = footerView
				.findViewById(AppResources.Id.user_footer_progressBar);
		footerView.setOnClickListener(new CheckFooterClickListener(this));
		footerProgress.setVisibility(View.INVISIBLE);
		footerText.setText(AppResources.StringRes.click_to_load);
		addFooter();
		hideFooterPadding();
	}

	/**
	 * 显示footer
	 */
	public void addFooter() {
		// Checking the footer count first keeps the same footer view from being added twice.
		if (getFooterViewsCount() == 0) {
			addFooterView(footerView);
		}
	}

	/**
	 * 隐藏footer
	 */
	public void removeFooter() {
		if (getFooterViewsCount() > 0) {
			removeFooterView(footerView);
		}
	}

	/**
	 * 当listview到底部时候为true
	 */
	public boolean isAtBottom() {
		return atBottom;
	}

	public void hideFooterPadding() {
		// A top padding of minus the footer height pulls the footer up by its own size, so a
		// 50-pixel footer gets -50 and takes no visible space.
		footerView.setPadding(0, -footerHeight, 0, 0);
	}

	public void showFooterPadding() {
		footerView.setPadding(0, 0, 0, 0);
	}

	public void startLoadMore() {
		// With no callback set, taps and scroll stops do nothing and state stays as it was.
		if (loadMoreListener != null) {
			footerProgress.setVisibility(View.VISIBLE);
			footerText.setText(AppResources.StringRes.pull_to_loading);
			loadMoreListener.onLoadMore();
			state = CHECK_STATE_LOADING;
		}
	}

	public void resetLoadMore() {
		// Leaves the footer ready for another tap, for example after a load fails.
		state = CHECK_STATE_MORE;
		footerProgress.setVisibility(View.INVISIBLE);
		footerText.setText(AppResources.StringRes.click_to_load);
	}

	public void onLoadFinished(boolean more) {
		state = CHECK_STATE_NORMAL;
		if (!more) {
			// Removing the footer also stops scroll-driven loads, because onScrollStateChanged
			// returns early when no footer remains.
			removeFooter();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		// With first row 10, 5 rows visible and 15 in total, 10 + 5 == 15 gives true; an empty
		// list is never at the bottom.
		atBottom = (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount > 0);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		super.onScrollStateChanged(view, scrollState);
		if (getFooterViewsCount() == 0) {
			return;
		}
		if (scrollState == SCROLL_STATE_IDLE) {
			// Fires each time scrolling stops with the last row, footer included, on screen,
			// unless a load is already in progress.
			if (view.getLastVisiblePosition() == (view.getCount() - 1)
					&& state != CHECK_STATE_LOADING) {
				startLoadMore();
			}
		}
	}

	public void setCallBack(OnLoadMoreListener loadMoreListener) {
		this.loadMoreListener = loadMoreListener;
	}

	public interface OnLoadMoreListener {
		public void onLoadMore();
	}

}
