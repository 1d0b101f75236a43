/*
 * Handler for the more-function button that makes the hidden menu layout VISIBLE.
 */
package cn.com.obrafen.widget;

import android.view.View;

class WebPopMoreShowListener implements View.OnClickListener {
	final WebViewPopup webPop;
	
	WebPopMoreShowListener(WebViewPopup webPop){
		this.webPop = webPop;
	}
	
	@Override
	public void onClick(View v) {
		webPop.moreFunctionLayout.setVisibility(View.VISIBLE);
	}

}
