/*
 * Intercepts navigation inside the advertisement WebView. Each requested URL is recorded as an
 * advertisement click and handed to the activity's openLink instead of loading in place.
 */
package com.ixneren.android.iweekly;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.com.obrafen.util.AdvTracker;

class AdvWebViewClient extends WebViewClient {
    final AdvMessageHandler handler;

    AdvWebViewClient(AdvMessageHandler advMessageHandler) {
        this.handler = advMessageHandler;
    }

    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        AdvTracker.trackClickList(this.handler.activity.advItem.convertToArticleItem(), this.handler.activity);
        this.handler.activity.openLink(url);
        // Returning true tells the WebView not to load the URL itself, so the current page stays
        // and openLink alone handles the address.
        return true;
    }
}
