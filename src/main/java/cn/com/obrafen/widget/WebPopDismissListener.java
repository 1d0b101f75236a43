/*
 * On dismissal, loads the url given at construction back into the popup's web view, if that view
 * was created.
 */
package cn.com.obrafen.widget;

import android.widget.PopupWindow;

class WebPopDismissListener implements PopupWindow.OnDismissListener {
	final WebViewPopup webPop;
	final String url;
	
	WebPopDismissListener(WebViewPopup webPop, String url){
		this.webPop = webPop;
		this.url = url;
	}
	
	@Override
	public void onDismiss() {
		if (webPop.webView != null) webPop.webView.loadUrl(url);
	}

}
