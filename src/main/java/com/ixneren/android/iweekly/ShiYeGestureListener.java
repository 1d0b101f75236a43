/*
 * Turns a leftward fling on the ShiYe activity into returnWithTag with a tag name; every other
 * gesture callback returns false. The name is that of the TagInfo on the first bottom item view,
 * or an empty string when that view or its tag is missing.
 */
package com.ixneren.android.iweekly;

import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import cn.com.obrafen.model.TagInfoList;

class ShiYeGestureListener implements GestureDetector.OnGestureListener {
	final ShiYeActivity activity;
	ShiYeGestureListener(ShiYeActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// Speed is compared as an absolute value against the system minimum fling velocity;
		// direction is checked separately.
		if (Math.abs(velocityX) > ViewConfiguration.get(activity
				.context).getScaledMinimumFlingVelocity()) {
			// A negative velocityX means the finger moved from right to left.
			boolean shouldChange = velocityX < 0;
			if (shouldChange) {
				String s = "";
				if (TextUtils.isEmpty(s) && activity.bottomItemViews != null
						&& activity.bottomItemViews.length > 0
						&& activity.bottomItemViews[0] != null
						&& activity.bottomItemViews[0].getTag() instanceof TagInfoList.TagInfo) {
					s = ((TagInfoList.TagInfo) activity.bottomItemViews[0].getTag())
							.getTagName();
				}
				activity.returnWithTag(s);
			}
		}
		// Every fling is reported as consumed, even one that is too slow or rightward.
		return true;
	}
}
