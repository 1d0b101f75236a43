package com.ixneren.android.iweekly.ui.weight.webridge;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * The bridge object a page calls as window.androidWebridge: execute(json) names a method of the
 * implementation ({"method": name, "params": {...}, "callback": js function}); the method gets the
 * params and a listener, and what it hands the listener goes back to the page's callback.
 */
public class WBWebridge {

    /** Hands a command's result back to the page. */
    public interface AsynExecuteCommandListener {
        void onCallBack(Object result);
    }

    private final WebView webView;
    private final WBWebridgeListener implement;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public WBWebridge(WebView webView, WBWebridgeListener implement) {
        this.webView = webView;
        this.implement = implement;
    }

    @android.webkit.JavascriptInterface
    public void execute(String command) {
        try {
            JSONObject json = new JSONObject(command);
            JSONObject params = json.optJSONObject("params");
            final String callback = json.optString("callback");
            AsynExecuteCommandListener listener = new AsynExecuteCommandListener() {
                @Override
                public void onCallBack(Object result) {
                    if (callback.isEmpty()) return;
                    final String script = callback + "(" + Tools.convertJsParmas(result) + ")";
                    handler.post(() -> webView.evaluateJavascript(script, null));
                }
            };
            InvokeMethod.invokeMethod(implement, json.optString("method"),
                    new Object[]{params == null ? new JSONObject() : params, listener});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
