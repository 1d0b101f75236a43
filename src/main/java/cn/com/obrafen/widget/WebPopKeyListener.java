/*
 * Dismisses the popup when the back key reaches the web view and reports it consumed; any other
 * key returns false for normal handling.
 */
package cn.com.obrafen.widget;

import android.view.KeyEvent;
import android.view.View;

class WebPopKeyListener implements View.OnKeyListener {
	final WebViewPopup webPop;
	
	WebPopKeyListener(WebViewPopup webPop){
		this.webPop = webPop;
	}
	
	@Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) { 
            webPop.popupWindow.dismiss();
            return true; 
        }
        return false;
    }
}
