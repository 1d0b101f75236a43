/*
 * ViewPager that passes touches to the current page once that page has finished loading.
 * setmCurrentView must be kept pointing at the shown page: while it is a TileGalleryItem still
 * loading, the pager swipes normally; in every other case, including a null or other view, it
 * neither intercepts nor pages.
 */
package com.ixneren.android.iweekly.widget;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 当前图集加载完成后，触摸事件交给子View处理。
 */
public class TileGalleryViewPager extends ViewPager {

	private View mCurrentView;

	public TileGalleryViewPager(final Context context,
			final AttributeSet attrs) {
		super(context, attrs);
	}

	public View getmCurrentView() {
		return mCurrentView;
	}

	public void setmCurrentView(final View mCurrentView) {
		this.mCurrentView = mCurrentView;
	}

	/**
	 * 检查当前的View是否已加载完成
	 * 
	 */
	private boolean checkChildStatus() {
		if (mCurrentView instanceof TileGalleryItem) {
			return ((TileGalleryItem) mCurrentView).isShow();
		}
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Consuming the event without calling super stops the pager from swiping.
		return checkChildStatus() ? true : super.onTouchEvent(event);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return checkChildStatus() ? false : super.onInterceptTouchEvent(event);
	}

}
