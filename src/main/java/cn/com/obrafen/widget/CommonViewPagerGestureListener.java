/*
 * Gesture callbacks for a CommonViewPager whose only effect is setting the pager's hasScrolled
 * flag once a scroll is seen. Every boolean callback returns false, leaving events unconsumed.
 */
package cn.com.obrafen.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

class CommonViewPagerGestureListener implements GestureDetector.OnGestureListener {
	final CommonViewPager pager;

	CommonViewPagerGestureListener(CommonViewPager pager) {
		this.pager = pager;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		// Set on every scroll and never cleared in this class.
		pager.hasScrolled = true;
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

}
