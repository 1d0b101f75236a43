/*
 * Close-button handler that dismisses the popup window, which in turn runs its dismiss listener.
 */
package cn.com.obrafen.widget;

import android.view.View;

class WebPopCloseListener implements View.OnClickListener {
	final WebViewPopup webPop;
	
	WebPopCloseListener(WebViewPopup webPop){
		this.webPop = webPop;
	}
	
	@Override
	public void onClick(View v) {
		webPop.popupWindow.dismiss();
	}
}
