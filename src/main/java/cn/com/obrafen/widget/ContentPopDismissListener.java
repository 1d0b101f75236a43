/*
 * On popup dismissal, releases the web view of the popup's detail item; a popup without a detail
 * item, or an item without a web view, is skipped.
 */
package cn.com.obrafen.widget;

import android.widget.PopupWindow;

class ContentPopDismissListener implements PopupWindow.OnDismissListener {
	final WebViewPopup contentPop;
	
	ContentPopDismissListener(WebViewPopup contentPop){
		this.contentPop = contentPop;
	}
	
	@Override
	public void onDismiss() {
		if (contentPop.detailItem != null 
				&& contentPop.detailItem.getWebView() != null) {
			contentPop.detailItem.getWebView().release();
		}
	}
}
