/*
 * Refresh handler that reloads the web view's current page, then hides the more-function menu.
 */
package cn.com.obrafen.widget;

import android.view.View;

class WebPopRefreshListener implements View.OnClickListener {
	final WebViewPopup webPop;
	
	WebPopRefreshListener(WebViewPopup webPop){
		this.webPop = webPop;
	}
	
	@Override
	public void onClick(View v) {
		webPop.webView.reload();
		webPop.moreFunctionLayout.setVisibility(View.GONE);
	}

}
