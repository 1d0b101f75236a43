/*
 * Handler that sets its CommonWebView's state to 2 when a message with what 100 arrives; other
 * messages are ignored.
 */
package cn.com.obrafen.widget;

import android.os.Handler;
import android.os.Message;

class CommonWebViewHandler extends Handler {
	final CommonWebView webView;
	
	CommonWebViewHandler(CommonWebView webView){
		this.webView = webView;
	}
	
	public void handleMessage(Message msg) {
        if (msg.what == 100) {
        	webView.setState(2);
        }
    };
}
