/*
 * Decides how the popup's web view follows links: two app schemes go to the system as view
 * intents, the fixed payment host loads with a Referer header, and anything else loads plainly.
 */
package cn.com.obrafen.widget;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.Map;

class WebPopViewClient extends WebViewClient {
	final WebViewPopup webPop;
	
	WebPopViewClient (WebViewPopup webPop){
		this.webPop = webPop;
	}

	 @Override
     public boolean shouldOverrideUrlLoading(WebView view, String url) {
        try{
        	// If this throws, for example when no app handles the scheme, returning false lets the
        	// web view try the url.
        	if (url.startsWith("alipays://") || url.startsWith("weixin://")) {
             	//支付宝，微信支付走这里
                 Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                 webPop.context.startActivity(intent);
                 return true;
             }
        }catch (Exception e) {
         return false;
        }
        
        if (url.startsWith("https://wx.tenpay.com")) {
        	//微信支付页面，走这里
        	Map <String, String> headers = new HashMap<String, String>();
        	// The Referer is the previous page's scheme and host, as currentUrl changes only after
        	// the load.
        	headers.put("Referer", webPop.getBaseUrl(webPop.currentUrl));
        	view.loadUrl(url, headers);
        } else {//其他页面，走这里
        	view.loadUrl(url);
        }
        
       webPop.currentUrl = url;
        return true;
    }

}
