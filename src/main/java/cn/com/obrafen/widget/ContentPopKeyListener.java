/*
 * Key listener that dismisses the popup on the back key and reports it consumed; every other key
 * returns false so the web view handles it normally.
 */
package cn.com.obrafen.widget;

import android.view.KeyEvent;
import android.view.View;

class ContentPopKeyListener implements View.OnKeyListener {
	final WebViewPopup contentPop;
	
	ContentPopKeyListener(WebViewPopup contentPop){
		this.contentPop = contentPop;
	}
	
	public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) { 
        	contentPop.popupWindow.dismiss();
            return true; 
        }
        return false;
    }
}
