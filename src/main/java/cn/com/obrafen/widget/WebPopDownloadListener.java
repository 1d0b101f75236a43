/*
 * Menu handler that passes the popup's initial url, not the page currently shown, to
 * EntryNavigator.open and then hides the more-function menu.
 */
package cn.com.obrafen.widget;

import android.view.View;

import cn.com.obrafen.util.EntryNavigator;

class WebPopDownloadListener implements View.OnClickListener {
	final WebViewPopup webPop;
	final String url;
	
	WebPopDownloadListener(WebViewPopup webPop, String url){
		this.webPop = webPop;
		this.url = url;
	}
	
	@Override
	public void onClick(View v) {
		EntryNavigator.open(webPop.context, url);
		webPop.moreFunctionLayout.setVisibility(View.GONE);
	}

}
