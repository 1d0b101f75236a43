/*
 * Horizontal scroller with three resting positions: scroll 0 shows the left panel, leftStop shows
 * the main content, and rightStop shows the right panel. attachPanels adds the panel views and
 * waits for one global layout. PanelLayoutListener then sizes them through the PanelSizer, and
 * layoutPanels derives the stops from panel and button widths. onInterceptTouchEvent decides
 * whether to take a gesture, and onTouchEvent tracks direction and velocity. On release it snaps
 * to a stop through switchToState, which records the open side and notifies the StateListener.
 * onScrollChanged keeps panel visibility in step with the scroll, and the intercept flag freezes
 * user scrolling so only this class's own scrollToPosition calls move it.
 */
package cn.com.obrafen.widget;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;

import cn.com.obrafen.listener.OnScrollStopListener;
import cn.com.obrafen.listener.PanelSizer;
import cn.com.obrafen.listener.StateListener;
import cn.com.obrafen.util.AppConfig;
import cn.com.obrafen.util.ReadUtil;
import cn.com.drararel.util.ValueUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 可折叠的左右滚动
 */
public class MainHorizontalScrollView extends HorizontalScrollView {

	/**
	 * Told the new targetScroll each time layoutPanels runs.
	 */
	private OffsetListener viewListener;

	private View leftButton;// 侧边栏切换按钮
	/** 右侧向左切换的按钮 **/
	private View rightButton;
	/**
	 * At most one of isLeftOpen and isRightOpen is true, because switchToState always sets both
	 * together.
	 */
	private boolean isLeftOpen;// 侧边栏是否展开

	private boolean isRightOpen;// 侧边栏是否展开

	private View leftPanel;
	private View rightPanel;

	/** 向上传递事件 */
	private boolean passToUp = false;

	/** 三个切换状态对应的坐标 */
	private int leftStop;
	/**
	 * Boundary between settling at center and opening the right panel; layoutPanels sets it to
	 * rightStop minus half of targetScroll.
	 */
	private int midPoint;
	/**
	 * Static, so one value is shared by every instance; read when computing rightStop, the right
	 * panel's left padding and the touch cut-off in onTouchEvent.
	 */
	public static int buttonPadding;
	private int rightStop;
	/**
	 * Static and shared; subtracted from the panel width when layoutPanels computes a stop.
	 */
	public static int buttonMargin;

	/**
	 * Posted 100 ms after each touch-down by recordScrollStart.
	 */
	private Runnable scrollCheckRunnable;
	OnScrollStopListener scrollListener = new ScrollStopListener(this);

	/**
	 * A release without a fling that comes sooner than this after touch-down returns to center.
	 */
	private static final long tapDurationMillis = 500;

	/** 拖动则进入滚动监听,此处为监听的时间间隔 */
	private static final int scrollCheckDelay = 100;

	/** 加速度阈值 为大于而不是大于等于 */
	private static final int flingVelocityThreshold = 2000;

	/**
	 * Raw X of the previous touch event, compared on each move to set moveDirection.
	 */
	private float lastTouchX;

	/**
	 * Angle in degrees from the horizontal of the latest move step, set in isSteepAngle.
	 */
	private double interceptAngle;// 拦截角度

	private float lastAngleX;

	private float lastAngleY;

	private static final double maxInterceptAngle = 30.0;// 最大的拦截角度

	/**
	 * While true, touches are ignored, onScrollChanged does nothing, and scrollTo only runs for
	 * scrolls started by scrollToPosition.
	 */
	private boolean intercept;// 是否拦截事件

	private StateListener stateListener;

	/** 按下时的滚动位置 */
	int scrollStart;

	/**
	 * Obtained lazily on a touch event and recycled on ACTION_UP.
	 */
	private VelocityTracker velocityTracker;

	/** 0表示中间，1表示左边，2表示右边 */
	private int snapState = 0;

	/**
	 * Views over which onInterceptTouchEvent leaves the gesture to the children; addTouchView
	 * skips duplicates.
	 */
	private List<View> touchViews = new ArrayList<View>();

	/**
	 * Set to this in init and used by PanelLayoutListener to reach the scroller.
	 */
	MainHorizontalScrollView self;

	public MainHorizontalScrollView(Context context) {
		super(context);
		this.context = context;
		init();
	}

	public MainHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	public void addTouchView(View view) {
		if (!touchViews.contains(view)) touchViews.add(view);
	}

	/**
	 * One-shot layout callback that, once the scroller is measured, re-adds the panel views at
	 * sizes chosen by the PanelSizer and then computes the stops.
	 */
	public class PanelLayoutListener implements
			ViewTreeObserver.OnGlobalLayoutListener {

		private ViewGroup container;

		private View[] views;

		private PanelSizer callback;

		/**
		 * Width computed for the first view, or 0 when that view is GONE.
		 */
		int leftWidth;

		final MainHorizontalScrollView outer = MainHorizontalScrollView.this;

		public PanelLayoutListener(ViewGroup container, View[] views,
				PanelSizer callback) {
			super();
			this.container = container;
			this.views = views;
			this.callback = callback;
		}

		public void onGlobalLayout() {

			// Removed first so the sizing runs only for the first layout after attachPanels.
			self.getViewTreeObserver().removeGlobalOnLayoutListener(this);
			// Relies on the panel views being the container's first children; they are re-added
			// below with explicit sizes, and any that are GONE are not added back.
			container.removeViewsInLayout(0, views.length);
			int parentWidth = self.getMeasuredWidth();
			int parentHeight = self.getMeasuredHeight();
			final int[] size = new int[2];
			leftWidth = 0;
			for (int i = 0; i < views.length; i++) {
				View view = views[i];
				// The view's tag, parsed as an int, or 0 when it has none, is handed to the
				// callback just before computeSize for that view.
				if (view.getTag() == null) callback.setViewTag(0);
				else callback.setViewTag(ValueUtils.parseInt(views[i].getTag()
						.toString()));
				// size is filled by the callback and then read as width and height for addView.
				callback.computeSize(i, parentWidth, parentHeight, size);
				if (views[i].getVisibility() != View.GONE) {
					// Undoes the INVISIBLE set in attachPanels.
					view.setVisibility(View.VISIBLE);
					container.addView(view, size[0], size[1]);
				}
				if (i == 0) {
					leftWidth += size[0];
				}
			}
			// 如果左边没显示
			if (views[0].getVisibility() == View.GONE) leftWidth = 0;
			// Posted to the current thread's looper, so the runnable runs after this callback
			// returns, by which time layoutPanels below has set the stops.
			Handler handler = new Handler();
			handler.post(new ScrollToRunnable(this));
			layoutPanels();
		}
	}

	private void init() {
		this.setHorizontalFadingEdgeEnabled(false);
		this.setVerticalFadingEdgeEnabled(false);
		this.setFillViewport(true);
		this.setVisibility(INVISIBLE);
		this.setFadingEdgeLength(0);
		clearTouchViews();
		self = this;
		isLeftOpen = false;
		isRightOpen = false;
		scrollCheckRunnable = new ScrollSettleRunnable(this);
	}

	/** 设置左边侧边便和模式切换的两个按钮 */
	public void setButtons(View leftButton, View rightButton) {

		this.leftButton = leftButton;
		this.rightButton = rightButton;
	}

	/**
	 * 计算左右面板的停靠位置和宽度
	 */
	private void layoutPanels() {

		// 左面板隐藏
		if (leftPanel.getVisibility() == View.GONE) {
			// With no left panel the center position is scroll 0, and targetScroll comes from the
			// right panel instead.
			leftStop = 0;
			targetScroll = rightPanel.getMeasuredWidth()
					- rightButton.getMeasuredWidth() - buttonMargin;
		}
		else if (leftStop == 0) {
			// Runs only while leftStop is still 0, so later layouts keep leftStop and
			// targetScroll. Example: left panel 300, button 40, margin 10 gives leftStop 250,
			// leaving 50 px of the left panel visible at center.
			targetScroll = leftPanel.getMeasuredWidth()
					- leftButton.getMeasuredWidth() - buttonMargin;
			leftStop = targetScroll;
		}
		// Also computed once. Continuing the example with right panel 400, its button 40 and
		// buttonPadding 8: rightStop = 250 + 400 - 40 - 8 = 602.
		if (rightStop == 0) {
			if (rightButton.getVisibility() == View.VISIBLE) {
				rightStop = leftStop + rightPanel.getMeasuredWidth()
						- rightButton.getMeasuredWidth() - buttonPadding;
			} else {
				rightStop = leftStop + leftPanel.getMeasuredWidth()
						- leftButton.getMeasuredWidth() - buttonPadding;
			}
		}
		// With the example, midPoint = 602 - 125 = 477, so releases between 250 and 476 settle at
		// center.
		midPoint = rightStop - targetScroll / 2;

		leftPanel.getLayoutParams().width = targetScroll;

		/** 设置补白为按钮宽 **/
		if (rightPanel != null) {
			if (rightButton.getVisibility() == View.VISIBLE) {
				// The right panel is padded on the left by the width of whichever button is
				// visible, plus buttonPadding.
				rightPanel.setPadding(rightButton.getMeasuredWidth()
						+ buttonPadding, 0, 0, 0);
			} else {
				rightPanel.setPadding(leftButton.getMeasuredWidth()
						+ buttonPadding, 0, 0, 0);
			}
		}
		if (viewListener != null) viewListener.onOffsetChanged(targetScroll);
	}

	public void setPassToUp(boolean passToUp) {
		this.passToUp = passToUp;
	}

	public void clearTouchViews() {
		this.touchViews.clear();
	}

	/**
	 * Marks the scroll as self-started so the scrollTo override lets it through while intercept is
	 * set.
	 */
	private void scrollToPosition(int position, boolean isSmooth) {
		pendingScroll = true;
		if (isSmooth) this.smoothScrollTo(position, 0);
		else this.scrollTo(position, 0);
	}

	boolean pendingScroll;

	private Context context;

	/** 为左右面板填充 */
	@SuppressWarnings("deprecation")
	public void attachPanels(View[] views, PanelSizer callback, View left,
			View right) {
		this.leftPanel = left;
		this.rightPanel = right;
		// Requires the scroller to already hold its single child container.
		ViewGroup container = (ViewGroup) this.getChildAt(0);
		for (int i = 0; i < views.length; i++) {
			// Views start INVISIBLE rather than GONE so they still take part in the first layout
			// while unseen; GONE ones stay GONE and are later dropped.
			if (views[i].getVisibility() != View.GONE) views[i]
					.setVisibility(View.INVISIBLE);
			container.addView(views[i]);
		}
		PanelLayoutListener listener = new PanelLayoutListener(container,
				views, callback);
		this.getViewTreeObserver().addOnGlobalLayoutListener(listener);
	}

	/**
	 * On ACTION_DOWN it records the start X. On a move it returns true only at the first item with
	 * the finger at or right of that X, or at the last item with it at or left of it. Every other
	 * action returns true.
	 */
	private boolean canPagerScroll(AtlasViewPager view, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) pagerDownX = event.getX();
		else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			if (view.getCurrentItem() == 0) if (pagerDownX <= event.getX()) return true;
			if (view.getCurrentItem() == view.getTotalNum() - 1) if (pagerDownX >= event.getX()) return true;
			return false;
		}
		return true;
	}

	private boolean isTouchInsidePager(MotionEvent event, AtlasViewPager pager) {
		final Rect rect = new Rect();
		pager.getGlobalVisibleRect(rect);
		// Inside the pager this reports a hit, and so blocks interception, only when
		// canPagerScroll returns false; a down event therefore never counts.
		if (rect.contains((int) event.getX(), (int) event.getY())) return !canPagerScroll(
				pager, event);
		return false;
	}

	private boolean isTouchInside(MotionEvent event, View view) {
		final Rect rect = new Rect();
		view.getGlobalVisibleRect(rect);
		if (rect.contains((int) event.getX(), (int) event.getY())) return true;
		return false;
	}

	private boolean isTouchOnViews(MotionEvent event) {
		// An empty list means no hit; null entries are skipped and the first hit ends the loop.
		if (!ValueUtils.listNotEmpty(touchViews)) return false;
		boolean inside = false;
		for (View view : touchViews) {
			if (view == null) continue;
			if (view instanceof AtlasViewPager) inside = isTouchInsidePager(
					event, (AtlasViewPager) view);
			else inside = isTouchInside(event, view);
			if (inside) return inside;
		}
		return false;
	}

	/** 判断是否是偏竖直方向的移动 */
	private boolean isSteepAngle(MotionEvent event) {
		final float curY = event.getRawY();
		final float curX = event.getRawX();
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			lastTouchX = curX;
			lastAngleX = curX;
			lastAngleY = curY;
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			// Measured against the previous move, not touch-down. Example: a step of 20 across and
			// 5 down gives atan(0.25), about 14 degrees, so the scroller may take it; 10 and 10
			// gives 45, left to children. A purely vertical step gives an infinite tangent and 90
			// degrees; no movement at all gives NaN, which is never steep.
			double tangent = Math.abs(curY - lastAngleY)
					/ Math.abs((curX - lastAngleX));
			interceptAngle = Math.atan(tangent) / Math.PI * 180;
			lastAngleX = curX;
			lastAngleY = curY;
			if (interceptAngle > maxInterceptAngle) return true;
		}
		return false;
	}

	/**
	 * 竖直滑动或触摸到登记的控件时不拦截事件
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (intercept) return false;
		if (passToUp) return false;
		if (isTouchOnViews(ev)) return false;
		// Order matters: isSteepAngle also stores the last point, and it is skipped whenever an
		// earlier check returns.
		if (isSteepAngle(ev)) return false;
		return super.onInterceptTouchEvent(ev);
	};

	/**
	 * 滚动的了执行此方法
	 */
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		// Under intercept even the base class is not told, so panel visibility is not updated
		// here; switchToState sets it instead.
		if (intercept) return;
		super.onScrollChanged(l, t, oldl, oldt);
		scrollX = l;
		// With checkForUnsettle false this only returns to center when AppConfig reports display
		// mode 102 and the scroll is at 0.
		updateSnapPosition(false, true);
		updateButtonVisibility();
	}

	/**
	 * 根据滚动位置切换左右面板的显示
	 */
	private void updateButtonVisibility() {
		// Left of leftStop only the left panel is shown, right of it only the right panel, and
		// exactly at leftStop both are GONE.
		if (scrollX < leftStop) {
			if (leftPanel.getVisibility() != View.VISIBLE) leftPanel
					.setVisibility(View.VISIBLE);
			if (rightPanel != null
					&& rightPanel.getVisibility() != View.GONE) rightPanel
					.setVisibility(View.GONE);
		} else if (scrollX > leftStop) {
			if (leftPanel.getVisibility() != View.GONE) leftPanel
					.setVisibility(View.GONE);
			if (rightPanel != null
					&& rightPanel.getVisibility() != View.VISIBLE) rightPanel
					.setVisibility(View.VISIBLE);
		} else {
			if (leftPanel.getVisibility() != View.GONE) leftPanel
					.setVisibility(View.GONE);
			if (rightPanel != null
					&& rightPanel.getVisibility() != View.GONE) rightPanel
					.setVisibility(View.GONE);
		}
	}

	public void setViewListener(OffsetListener listener) {
		this.viewListener = listener;
	}

	/** 记录滚动开始的位置 **/
	final void recordScrollStart() {
		scrollStart = getScrollX();
		postDelayed(scrollCheckRunnable, scrollCheckDelay);
	}

	private long touchDownTime = 0;

	private float pagerDownX;

	private int targetScroll;

	private int moveDirection = 0;

	/** 当前横向滚动位置 **/
	private int scrollX;

	public boolean onTouchEvent(MotionEvent ev) {

		if (intercept) {
			return false;
		}
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(ev);
		boolean fling = false;
		final float x = ev.getRawX();
		// Not handled here when the left panel is fully open at scroll 0 and the finger is left of
		// leftStop, or when the right panel is fully open and the finger is right of its button's
		// width plus buttonPadding.
		if (scrollX <= leftStop) {
			if (scrollX == 0 && x < leftStop) {
				return false;
			}
		} else if (scrollX == rightStop
				&& x > rightButton.getMeasuredWidth() + buttonPadding) {
			return false;
		}
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			touchDownTime = System.currentTimeMillis();
			recordScrollStart();
			lastTouchX = x;
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			// moveDirection 2 means the finger moved right and 1 means it moved left; an unchanged
			// X keeps the previous value.
			if (lastTouchX < x) {
				moveDirection = 2;
			} else if (lastTouchX > x) {
				moveDirection = 1;
			}
			lastTouchX = x;
			updateDirection();
		}

		else if (ev.getAction() == MotionEvent.ACTION_UP) {
			int velocityX = 0;
			final VelocityTracker velocityTracker = this.velocityTracker;
			// Velocity is in pixels per second; more than 2000 either way counts as a fling.
			velocityTracker.computeCurrentVelocity(1000);
			velocityX = (int) velocityTracker.getXVelocity();
			int absVelocityX = Math.abs(velocityX);
			if (absVelocityX > flingVelocityThreshold) fling = true;
			if (this.velocityTracker != null) {
				this.velocityTracker.recycle();
				this.velocityTracker = null;
			}

			// ACTION_UP is consumed in every branch and never reaches super.onTouchEvent.
			if (fling) {
				handleFling();
				moveDirection = 0;
				return true;
			}
			long currentTime = System.currentTimeMillis();
			// A release under 500 ms after touch-down returns to center; a slower one snaps to the
			// nearest stop.
			if (currentTime - touchDownTime < tapDurationMillis) {
				resetToCenter();
			} else {
				updateSnapPosition(true, true);
			}
			touchDownTime = 0;
			return true;
		}
		// Other actions go to the base class; any exception it throws is printed and the event is
		// reported as handled.
		try {
			return super.onTouchEvent(ev);
		} catch (Exception e) {
			e.printStackTrace();
			return true;
		}
	}

	// 加速松开后的响应事件
	/***
	 * 
	 * 已有部分 未有部分 最左 向中间分割点开 分割点偏左
	 * 
	 * 最右 向中间分割点开 向中间分割点开
	 * 
	 * 中间 向最左,开 向中间分割点开
	 */

	private void handleFling() {
		// With a panel open, only a fling back toward center acts: left open needs direction 1,
		// right open needs 2. Otherwise snapState picks the target. From center, 1 opens the right
		// panel and 2 the left. Left of center, 1 returns to center and 2 opens the left. Right of
		// center, 1 opens the right and 2 returns to center. Direction 0 does nothing, and targets
		// are applied without animation.
		if (isLeftOpen) if (moveDirection == 1) {
			switchToState(0, false);
		} else {
		}
		else if (isRightOpen) if (moveDirection == 2) {
			switchToState(0, false);
		} else {
		}
		else if (snapState == 0) if (moveDirection == 1) {
			switchToState(2, false);
		} else if (moveDirection == 2) {
			switchToState(1, false);
		} else {
		}
		else if (snapState == 1) {
			if (moveDirection == 1) {
				switchToState(0, false);
			} else if (moveDirection == 2) {
				switchToState(1, false);
			} else {
			}
		} else {
			if (moveDirection == 1) {
				switchToState(2, false);
			} else if (moveDirection == 2) {
				switchToState(0, false);
			} else {
			}
		}
	}

	/**
	 * 拦截状态下只执行本控件发起的滚动
	 */
	@Override
	public void scrollTo(int x, int y) {
		// While intercept is set, only the first scrollTo after scrollToPosition goes through,
		// clearing pendingScroll; other calls are dropped.
		if (intercept) {
			if (pendingScroll) {
				super.scrollTo(x, y);
				pendingScroll = false;
			}
		} else super.scrollTo(x, y);
	}

	public void setIntercept(boolean intercept) {
		this.intercept = intercept;
	}

	public void setListener(StateListener listener) {
		this.stateListener = listener;
	}

	public interface OffsetListener {

		public void onOffsetChanged(int offset);

	}

	/** 三个状态的左右滑动 **/
	public void toggleState(boolean fromClick) {
		// A click toggles the left panel between open and center; otherwise the right panel is
		// toggled.
		if (fromClick) switchToState(isLeftOpen ? 0 : 1, false);
		else switchToState(isRightOpen ? 0 : 2, false);
	}

	public void switchToState(int newState, boolean animate) {
		// State 0 scrolls to leftStop, 1 to 0, and any other value to rightStop.
		switch (newState) {
		case 0:
			isLeftOpen = false;
			isRightOpen = false;
			targetScroll = leftStop;
			scrollToPosition(targetScroll, animate);
			break;
		case 1:
			isLeftOpen = true;
			isRightOpen = false;
			targetScroll = 0;
			scrollToPosition(targetScroll, animate);
			ReadUtil.onLeftPanelOpened(context);
			// Under intercept onScrollChanged does nothing, so panel visibility is set here
			// directly.
			if (intercept && leftPanel != null
					&& leftPanel.getVisibility() != View.VISIBLE) leftPanel
					.setVisibility(View.VISIBLE);
			if (intercept && rightPanel != null
					&& rightPanel.getVisibility() != View.GONE) rightPanel
					.setVisibility(View.GONE);
			break;
		default:
			isLeftOpen = false;
			isRightOpen = true;
			targetScroll = rightStop;
			scrollToPosition(targetScroll, animate);
			ReadUtil.onRightPanelOpened(context);
			if (intercept && rightPanel != null
					&& rightPanel.getVisibility() != View.VISIBLE) rightPanel
					.setVisibility(View.VISIBLE);
			if (intercept && leftPanel != null
					&& leftPanel.getVisibility() != View.GONE) leftPanel
					.setVisibility(View.GONE);
			break;
		}
		if (stateListener != null) stateListener.onStateChanged(newState);
		// Cleared after every switch, so the next fling starts from center unless a move updates
		// it.
		snapState = 0;
	}

	private void updateDirection() {
		// Skipped while a panel is open; otherwise it records which side of leftStop the scroll is
		// on.
		if (isLeftOpen || isRightOpen) return;
		int center = leftStop;
		if (scrollX > center) snapState = 2;
		else if (scrollX < center) {
			snapState = 1;
		} else {
			snapState = 0;
		}
	}

	void updateSnapPosition(boolean checkForUnsettle, boolean animate) {
		/** 用户到达留在的位置 **/

		if (scrollX <= leftStop) {
			// With leftStop 250, midPoint 477 and rightStop 602: scrollX 100 is under 125 and
			// opens the left panel, 200 and 400 settle at center, and 500 opens the right panel.
			if (scrollX < leftStop / 2) targetScroll = 0;
			else targetScroll = leftStop;
		} else if (scrollX < midPoint) targetScroll = leftStop;// 在左边那一侧
		else targetScroll = rightStop;
		if (checkForUnsettle) {
			// leftStop is tested first, so when it is 0 a target of 0 means center, never the left
			// panel.
			if (targetScroll == leftStop) switchToState(0, animate);
			else if (targetScroll == 0) switchToState(1, animate);
			else switchToState(2, animate);
		} else {
			if (AppConfig.getDisplayMode() == 102
					&& scrollX == 0) switchToState(0, false);
		}
	}

	/** 中间位置 **/
	public void resetToCenter() {
		// Animated, unlike the fling and toggle paths.
		switchToState(0, true);
	}

}
