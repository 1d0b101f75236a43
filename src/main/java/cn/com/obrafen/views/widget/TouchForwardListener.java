/*
 * Set on the gallery frame, it hands every touch to the gallery pager and returns the pager's
 * result as whether the event was consumed.
 */
package cn.com.obrafen.views.widget;

import android.view.MotionEvent;
import android.view.View;

/**
 * 把触摸事件转交给viewPager处理
 */
class TouchForwardListener implements View.OnTouchListener {
	final VerticalGalleryView gallery;

	TouchForwardListener(VerticalGalleryView gallery) {
		this.gallery = gallery;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return gallery.viewPager.dispatchTouchEvent(event);
	}
}
