/*
 * Lays its children out in one horizontal row of fixed-width slots and pages through them by
 * scrolling its own content. Drags go through the GestureDetector to scrollBy, a fling steps one
 * slot, and on release the position snaps to the nearest slot via scrollToScreen and the Scroller
 * that computeScroll drives. onScrollChanged keeps current in step with the scroll and, near
 * either end, fills the progress of the optional loading views; reaching an end asks
 * TileGalleryActivity to change page. onLayout must run before scrolling, since it sets
 * max_length, startL and the edge thresholds that scrolling reads.
 */
package com.ixneren.android.iweekly.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.ixneren.android.iweekly.MyApplication;
import com.ixneren.android.iweekly.R;
import com.ixneren.android.iweekly.TileGalleryActivity;
import com.ixneren.android.iweekly.unit.GalleryScrollListener;

import java.util.ArrayList;
import java.util.List;

public class TileFlowGallery extends ViewGroup {
	// 当前的index
	private int currentIndex = 0;
	/**
	 * Static, so shared by every instance; each init overwrites it with the padding that centres
	 * one child and leaves showOtherImageWidth of each neighbour visible.
	 */
	public static int childPadding = 50;// 图片的padding值
	public static int showOtherImageWidth = 42;
	// 每次移动的距离
	public static int everyMoveWidth;
	// 当前child的宽度
	private int childWidth = MyApplication.zoom_tile_image_width;// tile,gallery
	private Scroller scroller;
	private GestureDetector gestureDetector;
	/**
	 * Mirror of the scroll X, updated only in onScrollChanged; the gesture, snap and edge checks
	 * read this rather than getScrollX.
	 */
	private int current; // 当前滚动到的位置
	/**
	 * Set by onLayout as the right scroll limit; reaching it counts as fully pulling the load-more
	 * view.
	 */
	private int max_length; // 全部的长度

	private boolean showPre = false;// 是否显示加载上一个
	private boolean showMore = false;
	private LoadMoreView loadPre;
	private LoadMoreView loadMore;
	private int maxShowPre; // 只有不在这两个数字之间时才进行处理，否则不处理。
	private int minShowMore;

	private boolean mIsBeingDragged = false;// 是否正在滚动
	private float mLastMotionX;
	private Context mContext;
	private GalleryScrollListener listener;

	/**
	 * Scroll X of the slot at index 0; onLayout sets it only when a load-previous view exists, and
	 * snapping subtracts it before dividing by everyMoveWidth.
	 */
	private int startL;
	/**
	 * Reset on ACTION_DOWN, so callMoveNext asks for a page change at most once per gesture.
	 */
	private boolean hasMoved = false;// 是否已经回调。
	/**
	 * Entry k handles taps while currentIndex is k + 1, so index 0 has no tap handler.
	 */
	private List<GalleryImage.GalleryOnTouchListener> touchListeners = new ArrayList<GalleryImage.GalleryOnTouchListener>();

	// 判断是否移动处理
	private boolean fling; // 是否滑动处理

	public void addListener(GalleryImage.GalleryOnTouchListener listener) {
		touchListeners.add(listener);
	}

	public TileFlowGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
	}

	/**
	 * 初始化图片大小和图片Padding
	 */
	private void init() {
		// Example: a screen width of 720 and a child width of 500 give (720 - 500 - 84) / 2 = 68
		// padding and a step of 568 per slot.
		childPadding = (MyApplication.width - childWidth
				- showOtherImageWidth * 2) / 2;
		everyMoveWidth = childWidth + childPadding;

		scroller = new Scroller(mContext);
		gestureDetector = new GestureDetector(
				new GestureDetector.OnGestureListener() {
					// 单击处理
					@Override
					public boolean onSingleTapUp(MotionEvent e) {
					 if (currentIndex > 0 && getChildCount() > currentIndex
								 && touchListeners.size() > currentIndex - 1) {
							 touchListeners.get(currentIndex - 1).onTouch(getChildAt(currentIndex));
						 }
						 return false;
					}

					@Override
					public void onShowPress(MotionEvent e) {
					}

					// 滑动处理
					@Override
					public boolean onScroll(MotionEvent e1, MotionEvent e2,
							float distanceX, float distanceY) {
						// A positive distanceX means the finger moved left, so content advances
						// while current has not passed max_length; moving back is allowed only
						// while the scroll X is above zero.
						if ((distanceX > 0 && current <= max_length)
								|| (distanceX < 0 && getScrollX() > 0)) {
							scrollBy((int) distanceX, 0);
						}
						return true;
					}

					@Override
					public void onLongPress(MotionEvent e) {
					}

					// 快速滑动处理
					@Override
					public boolean onFling(MotionEvent e1, MotionEvent e2,
							float velocityX, float velocityY) {
						final int minimumVelocity = ViewConfiguration
								.get(mContext).getScaledMinimumFlingVelocity();
						// 判断移动的距离 velocityX测试X轴滑动平均速度
						if (Math.abs(velocityX) > minimumVelocity) {
							// A positive velocity is a rightward swipe and goes back one slot;
							// setting fling makes ACTION_UP skip the nearest-slot snap that would
							// override this scroll.
							if (velocityX > 0 && currentIndex > 0) {
								fling = true;
								scrollToScreen(currentIndex - 1);
							} else if (velocityX < 0
									&& currentIndex < getChildCount() - 1) {
								fling = true;
								scrollToScreen(currentIndex + 1);
							}
						}
						return true;
					}

					@Override
					public boolean onDown(MotionEvent e) {
						return false;
					}
				});
	}

	/**
	 * 添加loading view
	 * 
	 * @param hasPre
	 */
	public void addLoadingPre(boolean hasPre) {
		if (hasPre) {
			loadPre = new LoadMoreView(mContext, mContext
					.getString(R.string.loading_pre));
			addView(loadPre);
			showPre = true;
		} else {
			loadPre = null;
			showPre = false;
		}
	}

	public void addLoadingMore(boolean hasMore) {
		if (hasMore) {
			loadMore = new LoadMoreView(mContext, mContext
					.getString(R.string.loading_more));
			addView(loadMore);
			showMore = true;
		} else {
			loadMore = null;
			showMore = false;
		}
	}

	public void setPreTitle(String title) {
		if (loadPre != null && !loadPre.getTitle().equals(title)) {
			loadPre.setTitle(title);
			loadPre.postInvalidate();
		}
	}

	public void setMoreTitle(String title) {
		if (loadMore != null && !loadMore.getTitle().equals(title)) {
			loadMore.setTitle(title);
			loadMore.postInvalidate();
		}
	}

	public void setListener(GalleryScrollListener listener) {
		this.listener = listener;
	}

	/**
	 * 居中处理
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// The load-more view, when shown, is the last child; it is pushed right by this amount and
		// made wider than the other slots.
		int endL = showMore ? showOtherImageWidth : 0;

		if (loadPre != null)
			startL = showPre ? showOtherImageWidth + loadPre.getLoadWidth() : 0;

		// 把高和宽赋值
		for (int i = 0; i < getChildCount(); i++) {
			View ce = getChildAt(i);
			ce.setVisibility(VISIBLE);
			ce.measure(r - l, b - t);
			int childL = 0;
			if (showPre) {
				// Example with a gap of 42, padding 68, width 500 and a load width of 100 (so
				// startL is 142): child 0 sits at 42 and child 2 at 142 + 42 + 136 + 500 = 820.
				childL = i == 0 ? showOtherImageWidth : startL
						+ showOtherImageWidth + +childPadding * i + childWidth
						* (i - 1);
			} else {
				childL = showOtherImageWidth + childPadding * (i + 1)
						+ childWidth * i;
			}

			if (showMore && (i == getChildCount() - 1)) {
				// 需要加载更多的处理
				childL += endL;
				ce.layout(childL, 0, childL + loadMore.getLoadWidth()
						+ showOtherImageWidth,
						MyApplication.zoom_tile_image_height);
			} else {
				ce.layout(childL, 0, childL + childWidth,
						MyApplication.zoom_tile_image_height);
			}
			// After the loop this holds the left edge of the last child, which the next step turns
			// into the right scroll limit.
			max_length = childL;
		}
		// 去除多余的加载更多
		max_length = max_length - childWidth + showOtherImageWidth + childPadding;
		// 初始化的值。
		if (loadPre != null)
			maxShowPre = showOtherImageWidth + loadPre.getLoadWidth() + 5;
		if (loadMore != null)
			minShowMore = max_length - loadMore.getLoadWidth()
					- showOtherImageWidth - 5;

		// Re-applied on every layout while on index 0, so the resting position is startL, not
		// scroll 0 where the load-previous view counts as fully pulled.
		if (currentIndex == 0)
			scrollTo(startL, 0);
	}

	// 根据当前的index,滑动到指定的View
	protected void scrollToScreen(int whichScreen) {
		int scrollX = 0;
		// A target equal to the second-to-last child is stored one index lower and scrolled to
		// max_length instead of to its slot position.
		if (whichScreen == getChildCount() - 2) {
			whichScreen--;
			// 达到边界，从动终止
			scrollX = max_length - getScrollX();
		} else {
			scrollX = everyMoveWidth * whichScreen - getScrollX() + startL;
		}
		currentIndex = whichScreen;
		// Two milliseconds per pixel, so a 568 px step animates for 1136 ms; computeScroll then
		// applies the Scroller's positions frame by frame.
		int duration = Math.abs(scrollX) * 2;
		scroller.startScroll(getScrollX(), 0, scrollX, 0, duration);
		postInvalidate();
		notifyScrollChange(false);
	}

	/**
	 * 计算中间的位移，滚动到最近的View
	 */
	private void computeScrollToTarget() {
		// Adding half a step rounds to the nearest slot: with step 568 and startL 142, a scroll X
		// of 900 gives 1042 / 568 = 1 and 1000 gives 1142 / 568 = 2.
		int scrollToScreen = (current + everyMoveWidth / 2 - startL)
				/ everyMoveWidth;
		scrollToScreen(scrollToScreen);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The detector sees every event first, so on a fling it has already set fling and started
		// the scroll before the ACTION_UP branch below runs.
		gestureDetector.onTouchEvent(event);
	 if (event.getAction() == MotionEvent.ACTION_DOWN) {
			mIsBeingDragged = true;
			// 初始化是否需要刷新的View
			hasMoved = false;
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			// Cleared before checkCurrent because callMoveNext only calls the activity when no
			// drag is in progress.
			mIsBeingDragged = false;
			if (!checkCurrent()) {
				// 快速滑动时已由onFling处理
				if (!fling)
					computeScrollToTarget();
				fling = false;
			}
		}
		return true;
	}

	/**
	 * 检查current
	 * 
	 * @return
	 */
	private boolean checkCurrent() {
		// True when the finger lifts at an end whose loading view is shown, so the caller skips
		// snapping and the page change is requested instead.
		boolean result = true;
		if (showPre && current <= 0) {
			callMoveNext();
		} else if ((showMore && current >= max_length)) {
			callMoveNext();
		} else {
			result = false;
		}
		return result;
	}

	/**
	 * 滑动中处理
	 */
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		current = l;

		// In the middle band neither loading view needs updating, and the scrolling callback at
		// the end is skipped as well.
		if (current > maxShowPre && current < minShowMore)
			return;

		int process = 0;
		if (loadPre != null) {
			if (current > loadPre.getLoadWidth()) {
				process = 0;
			} else if (current <= 0) {
				process = 100;
			} else {
				// Progress grows as the scroll nears zero: with a load width of 100, a scroll X of
				// 40 gives 60; the modulo only turns a value into 0 at a scroll X equal to the
				// load width.
				process = (loadPre.getLoadWidth() - current)
						* 100
						/ (loadPre.getLoadWidth()) % 100;
				if (process < 0 || process > 100) {
					return;
				}
			}
			loadPre.setProgress(process);
			// Full progress requests the page change directly, which callMoveNext ignores while a
			// finger is still down.
			if (process == 100)
				callMoveNext();
		}

		if (loadMore != null) {
			// 更新loading的过程
			int mCurrent = current - max_length;
			if (mCurrent >= 0) {
				process = 100;
			} else if (mCurrent <= -loadMore.getLoadWidth()) {
				process = 0;
			} else {
				process = (loadMore.getLoadWidth() - Math.abs(mCurrent)) * 100
						/ loadMore.getLoadWidth() % 100;
				if (process < 0 || process > 100) {
					return;
				}
			}
			loadMore.setProgress(process);
			if (process == 100)
				callMoveNext();
		}

		notifyScrollChange(true);

	}

	private void notifyScrollChange(boolean isScroll) {
		if (listener != null) {
			if (isScroll) {
				listener.scrolling(current, 0);
			} else {
				listener.scrollEnd(currentIndex);
			}
		}
	}

	// ----scroll相关的操作
	@Override
	public void computeScroll() {
		if (scroller.isFinished() || !scroller.computeScrollOffset()) {
			return;
		}
		int oldX = getScrollX();
		int oldY = getScrollY();
		int x = scroller.getCurrX();
		int y = scroller.getCurrY();
		if (oldX != x || oldY != y) {
			scrollTo(x, y);
		}
		// Each redraw calls computeScroll again, so this keeps the animation running until the
		// Scroller finishes.
		postInvalidate();
	}

	/**
	 * 滚动到两端时通知Activity翻页
	 */
	 private void callMoveNext() {
	 // No page change mid-drag, only for a TileGalleryActivity host, and at most once per gesture
	 // through hasMoved.
	 if (!mIsBeingDragged && mContext instanceof
	 TileGalleryActivity) {
	 // 进行回调处理
	 if (current <= 0) {
	 if (!hasMoved) {
	 ((TileGalleryActivity) mContext)
	 .movePage(false);
	 hasMoved = true;
	 }
	 } else if (current >= max_length) {
	 if (!hasMoved) {
	 ((TileGalleryActivity) mContext)
	 .movePage(true);
	 hasMoved = true;
	 // 需要在回到下一个图集时，将其位置移动到原点
	 new Handler().postDelayed(new Runnable() {
	
	 @Override
	 public void run() {
	 scrollTo(startL, 0);
	 }
	 }, 200);
	 }
	 }
	
	 }
	 }

	/**
	 * 判断是否滑动
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Returns true for every event except a move closer than 10 px to the down point,
		// including ACTION_DOWN itself, so children rarely receive the gesture.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			mLastMotionX = ev.getX();
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			if (Math.abs(ev.getX() - mLastMotionX) < 10) {
				return false;
			}
		}
		return true;
	}
}
