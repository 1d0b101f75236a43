/*
 * Cancel handler that hides the more-function menu by setting it GONE, leaving the popup open.
 */
package cn.com.obrafen.widget;

import android.view.View;

class WebPopHideListener implements View.OnClickListener {
	final WebViewPopup webPop;
	
	WebPopHideListener(WebViewPopup webPop){
		this.webPop = webPop;
	}
	
	@Override
	public void onClick(View v) {
		webPop.moreFunctionLayout.setVisibility(View.GONE);
	}

}
