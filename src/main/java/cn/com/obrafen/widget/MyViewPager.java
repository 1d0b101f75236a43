/*
 * ViewPager that mirrors its touch events and page changes onto a linked MyViewPager before
 * handling them itself. The touchBlocked flag breaks the cycle when two pagers are linked to each
 * other: the partner is blocked only for the forwarded call, so it handles the event locally and
 * cannot echo it back.
 */
package cn.com.obrafen.widget;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 与另一个ViewPager联动滑动的viewPager
 *
 */
public class MyViewPager extends ViewPager {
	private boolean touchBlocked;
	private MyViewPager parentPager;
	
    public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyViewPager(Context context) {
		super(context);
	}
	
	public void setTouchBlocked(boolean blocked){
		this.touchBlocked = blocked;
	}

	public boolean onInterceptTouchEvent(MotionEvent event) {
		// setViewPager must have been called before an unblocked event arrives, as parentPager is
		// dereferenced here.
		if (!touchBlocked) {
			parentPager.setTouchBlocked(true);
			parentPager.onInterceptTouchEvent(event);
			parentPager.setTouchBlocked(false);
		}
		return super.onInterceptTouchEvent(event);
	}

	public boolean onTouchEvent(MotionEvent event) {
		if (!touchBlocked) {
			parentPager.setTouchBlocked(true);
			parentPager.onTouchEvent(event);
			parentPager.setTouchBlocked(false);
		}
		return super.onTouchEvent(event);
	}

	public void setCurrentItem(int item, boolean smoothScroll) {
		if (!touchBlocked) {
			parentPager.setTouchBlocked(true);
			parentPager.setCurrentItem(item, smoothScroll);
			parentPager.setTouchBlocked(false);
		}
		super.setCurrentItem(item, smoothScroll);
	}

	public void setCurrentItem(int item) {
		if (!touchBlocked) {
			parentPager.setTouchBlocked(true);
			parentPager.setCurrentItem(item);
			parentPager.setTouchBlocked(false);
		}
		super.setCurrentItem(item);
	}

	public void setViewPager(MyViewPager pager) {
		this.parentPager = pager;
	}
}
