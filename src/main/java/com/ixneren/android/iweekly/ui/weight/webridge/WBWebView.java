package com.ixneren.android.iweekly.ui.weight.webridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The app's web view: JavaScript on, pages stay inside the view (the bridges attach to it).
 */
public class WBWebView extends WebView {
    public WBWebView(Context context) {
        super(context);
        init();
    }

    public WBWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
    }
}
