/*
 * Hides the more-function menu on any touch of the web view and returns false, so the web view
 * still receives the event.
 */
package cn.com.obrafen.widget;

import android.view.MotionEvent;
import android.view.View;

class WebPopTouchListener implements View.OnTouchListener {
	final WebViewPopup webPop;
	
	WebPopTouchListener (WebViewPopup webPop){
		this.webPop = webPop;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		webPop.moreFunctionLayout.setVisibility(View.GONE);
		return false;
	}

}
