/*
 * Horizontal paging gallery that lays its children out in one row and lets the user drag, fling or
 * tap them. Touch events go to a GestureDetector: drags move the view with scrollBy, flings start
 * a Scroller animation one page over, and a release without a fling snaps to the nearest page.
 * computeScroll steps the Scroller on each redraw. onScrollChanged reports every offset to the
 * GalleryScrollListener, and scrollToScreen reports the target page as soon as a move begins. Tap
 * listeners are kept in a list whose positions match the child indexes.
 */
package com.ixneren.android.iweekly.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.ixneren.android.iweekly.ColumnActivity;
import com.ixneren.android.iweekly.MyApplication;
import com.ixneren.android.iweekly.unit.GalleryScrollListener;
import cn.com.obrafen.util.AnalyticsEvents;

import java.util.ArrayList;
import java.util.List;

public class FlowGallery extends ViewGroup implements
		ColumnActivity.FlowPositionChangedListener {

	/**
	 * Horizontal gap before each child, scaled from a 720-pixel-wide design.
	 */
	public static final int childPadding = MyApplication.width * 50 / 720;
	/**
	 * Static, and set in init, so every gallery sees the value from the most recently constructed
	 * instance.
	 */
	public static int showOtherImageWidth;
	public static final int MAX_SCALE = MyApplication.width * 50 / 720;
	/**
	 * Scroll distance between two neighbouring pages; page n is centred when scrollX equals n
	 * times this value.
	 */
	public static int everyMoveWidth;
	private Context mContext;
	private Scroller scroller;
	private GestureDetector gestureDetector;
	/**
	 * Last horizontal scroll offset in pixels, updated in onScrollChanged.
	 */
	private int current;
	/**
	 * Target page, updated only by scrollToScreen, so during a drag it still holds the page the
	 * gesture started from.
	 */
	private int currentIndex;
	/**
	 * Set when a fling has already started its own animation, so ACTION_UP must not snap again.
	 */
	private boolean fling;
	private int childWidth;
	private GalleryScrollListener listener;
	private List<GalleryImage.GalleryOnTouchListener> touchListeners = new ArrayList<GalleryImage.GalleryOnTouchListener>();
	private MoveDirection direction = MoveDirection.NULL;

	public enum MoveDirection {
		NULL, LEFT, RIGHT
	}

	public FlowGallery(Context context) {
		super(context);
		this.mContext = context;
		init();
	}

	public FlowGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		init();
	}

	/**
	 * Clears the tap listeners too, so callers must add one per child again, in child order, after
	 * a reset.
	 */
	public void reSet() {
		touchListeners.clear();
		current = 0;
		currentIndex = 0;
		scrollTo(0, 0);
	}

	public void addListener(GalleryImage.GalleryOnTouchListener listener) {
		touchListeners.add(listener);
	}

	private void init() {
		childWidth = MyApplication.zoom_image_width;
		// Width of each neighbour's edge left visible on either side, so the centred child plus
		// its two paddings plus two of these fill the screen width.
		showOtherImageWidth = (MyApplication.width - childWidth - childPadding
				* 2) / 2;
		everyMoveWidth = childWidth + childPadding;

		scroller = new Scroller(mContext);
		gestureDetector = new GestureDetector(
				new GestureDetector.OnGestureListener() {

					@Override
					public boolean onSingleTapUp(MotionEvent e) {
						// Tap listeners are matched to children by position; the guard skips the
						// tap when either list is shorter than the current page.
						if (getChildCount() > currentIndex
								&& touchListeners.size() > currentIndex) {
							touchListeners.get(currentIndex).onTouch(
									getChildAt(currentIndex));
						}
						return false;
					}

					@Override
					public void onShowPress(MotionEvent e) {

					}

					@Override
					public boolean onScroll(MotionEvent e1, MotionEvent e2,
							float distanceX, float distanceY) {
						// A positive distanceX moves toward later children and is allowed only
						// before the last page; a negative one is allowed only while scrollX is
						// above 0.
						if (distanceX > 0 && currentIndex < getChildCount() - 1
								|| (distanceX < 0 && getScrollX() > 0)) {
							direction = distanceX > 0 ? MoveDirection.RIGHT
									: MoveDirection.LEFT;
							scrollBy((int) distanceX, 0);
						}
						return true;
					}

					@Override
					public void onLongPress(MotionEvent e) {
					}

					@Override
					public boolean onFling(MotionEvent e1, MotionEvent e2,
							float velocityX, float velocityY) {
						// Slower flings are ignored here and handled as a drag, which ACTION_UP
						// then snaps.
						if (Math.abs(velocityX) > ViewConfiguration
								.get(mContext).getScaledMinimumFlingVelocity()) {
							// A positive velocityX is a swipe to the right, which shows the
							// previous page.
							if (velocityX > 0 && currentIndex > 0) {
								fling = true;
								scrollToScreen(currentIndex - 1, true);
								direction = MoveDirection.LEFT;
							} else if (velocityX < 0
									&& currentIndex < getChildCount() - 1) {
								fling = true;
								scrollToScreen(currentIndex + 1, true);
								direction = MoveDirection.RIGHT;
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

	public void setListener(GalleryScrollListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Each child's left edge is showOtherImageWidth plus (index + 1) paddings plus index child
		// widths, so child 0 is centred at scrollX 0 and each later child sits one everyMoveWidth
		// further on.
		for (int index = 0; index < getChildCount(); index++) {
			View view = getChildAt(index);
			view.setVisibility(View.VISIBLE);
			view.measure(r - l, b - t);
			int childLeft = showOtherImageWidth + childPadding * (index + 1)
					+ childWidth * index;
			view.layout(childLeft, 0, childLeft + childWidth,
					MyApplication.zoom_image_height);
		}

	}

	@Override
	public void computeScroll() {
		// postInvalidate keeps this method running once per frame until the Scroller finishes.
		if (!scroller.isFinished() && scroller.computeScrollOffset()) {
			int oldX = getScrollX();
			int oldY = getScrollY();
			int x = scroller.getCurrX();
			int y = scroller.getCurrY();
			if (oldX != x || oldY != y) {
				scrollTo(x, y);
			}
			postInvalidate();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The detector's return value is ignored, and true is always returned so that this view
		// receives the whole gesture.
		gestureDetector.onTouchEvent(event);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			break;
		case MotionEvent.ACTION_MOVE:
			break;
		case MotionEvent.ACTION_UP:
			// fling is cleared on every release so that the next gesture starts without it.
			if (!fling)
				computeScrollToTarget();
			fling = false;
			break;
		default:
			break;
		}
		return true;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		this.current = l;
		notifyScrollChange(true);
	}

	private void notifyScrollChange(boolean isScroll) {
		if (listener == null)
			return;
		if (isScroll)
			listener.scrolling(current, 0);
		else
			listener.scrollEnd(currentIndex);
	}

	private void scrollToScreen(int which, boolean animated) {
		// Example: with everyMoveWidth 600, page 2 is at offset 1200, and from scrollX 900 the
		// distance is 300.
		int bottom = everyMoveWidth * which;
		int distance = bottom - getScrollX();
		currentIndex = which;
		// Animated moves last twice the distance in milliseconds, for example 600 ms for 300
		// pixels; otherwise the Scroller's default duration is used.
		if (animated)
			scroller.startScroll(getScrollX(), 0, distance, 0,
					Math.abs(distance) * 2);
		else
			scroller.startScroll(getScrollX(), 0, distance, 0);
		postInvalidate();
		// scrollEnd is reported when the move starts, not when the animation finishes.
		notifyScrollChange(false);
	}

	private void computeScrollToTarget() {
		// Rounds to the nearest page: with everyMoveWidth 600, an offset of 850 gives (850 + 300)
		// / 600 = 1, and 950 gives 2.
		int which = (current + everyMoveWidth / 2) / everyMoveWidth;
		// Clamped to a valid child index.
		which = Math.max(0, Math.min(which, getChildCount() - 1));
		scrollToScreen(which, true);
		AnalyticsEvents.logShowCoverflow(getContext());
	}

	/**
	 * RIGHT means toward higher indexes, LEFT toward lower ones, as last set by a drag or fling.
	 */
	public MoveDirection getDirection() {
		return direction;
	}

	@Override
	public void setCurrentPosition(int position) {
		// Jumps to the position given by the column screen; the scroll still runs over the
		// Scroller's default duration.
		scrollToScreen(position, false);
	}

}
