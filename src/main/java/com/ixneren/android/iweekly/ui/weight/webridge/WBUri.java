package com.ixneren.android.iweekly.ui.weight.webridge;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Links of the form webridge://method?key=value are commands for the app: canOpenURI runs the
 * named method of the implementation with the query as params and answers true; any other link
 * is left to the page (false).
 */
public class WBUri {
    public static final String SCHEME = "webridge";

    private final Context context;
    private final WBWebridgeListener implement;

    public WBUri(Context context, WBWebridgeListener implement) {
        this.context = context;
        this.implement = implement;
    }

    public boolean canOpenURI(String url, final WebView webView) {
        Uri uri = Uri.parse(url);
        if (!SCHEME.equals(uri.getScheme())) {
            return false;
        }
        try {
            JSONObject params = new JSONObject();
            for (String key : uri.getQueryParameterNames()) {
                params.put(key, uri.getQueryParameter(key));
            }
            final String callback = params.optString("callback");
            WBWebridge.AsynExecuteCommandListener listener = new WBWebridge.AsynExecuteCommandListener() {
                @Override
                public void onCallBack(Object result) {
                    if (!callback.isEmpty()) {
                        webView.evaluateJavascript(callback + "(" + Tools.convertJsParmas(result) + ")", null);
                    }
                }
            };
            InvokeMethod.invokeMethod(implement, uri.getHost(), new Object[]{params, listener});
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
}
