/*
 * Keeps a CommonWebView's pageLoaded, currentUrl and load state in step with page events, and
 * reports each change to its loadListener. A finished, loaded page gets network images unblocked,
 * audio started, a mode-specific callback and a follow-up posted after 500 ms. Errors clear the
 * loaded flag; in detail mode a load error shows a bundled error page instead. Links go to the URI
 * handler first, then either load in place or open as an entry.
 */
package cn.com.obrafen.widget;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.com.obrafen.CommonArticleActivity;
import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.model.Entry;
import cn.com.obrafen.util.EntryNavigator;

class CommonWebViewClient extends WebViewClient {

    final CommonWebView webView;

    CommonWebViewClient(CommonWebView outer) {
        webView = outer;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Post-load work runs only while pageLoaded is set; the listener below is told either way.
        if (webView.pageLoaded) {
            webView.getSettings().setBlockNetworkImage(false);
            // The injected script calls play() on every audio element in the finished page.
            String js = "javascript:(function() { "
                    +
                    "var videos = document.getElementsByTagName('audio'); for(var i=0;i<videos.length;i++){videos[i].play();}"
                    + "})()";
            view.loadUrl(js);
            // Article and share modes get onLoadedPage; otherwise onActivityPage runs only when
            // the context is a CommonArticleActivity.
            if (webView.isArticle || webView.isShare) {
                webView.onLoadedPage();
            } else if (webView.mContext instanceof CommonArticleActivity) {
                webView.onActivityPage();
            }
            webView.handler.postDelayed(new CommonWebViewRunnable(this), 500);
            if (webView.isShare || webView.isDetail) {
                webView.getShareMessage();
            }
            webView.currentUrl = url;
        }
        // Reports pageLoaded as it stands, so this is false after an error has cleared it.
        if (webView.loadListener != null)
            webView.loadListener.onLoadChanged(webView.pageLoaded);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        webView.pageLoaded = false;
        webView.currentUrl = failingUrl;
        if (webView.loadListener != null)
            webView.loadListener.onLoadChanged(false);
        webView.setLoadState(2);
        // The prefix check stops a failure of the error page itself from loading that page again;
        // a failing URL u becomes the asset page with ?g=u appended.
        if (webView.isDetail && !failingUrl.startsWith("file:///android_asset/error_web.html?g=")) {
            view.stopLoading();
            view.clearView();
            String url = "file:///android_asset/error_web.html?g=" + failingUrl;
            webView.webView.loadUrl(url);
        } else {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // SSL errors clear the loaded state just as load errors do, then fall back to the default
        // handling.
        webView.pageLoaded = false;
        if (webView.loadListener != null)
            webView.loadListener.onLoadChanged(false);
        webView.setLoadState(2);
        super.onReceivedSslError(view, handler, error);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        "".equals(webView.imgurl);
        // A URL that the mWbUri handler accepts is consumed here and never loaded.
        if (webView.mWbUri.canOpenURI(url, webView)) {
            return true;
        }
        WebView.HitTestResult result = view.getHitTestResult();
        // A known hit-test type means the link was touched in page content; an unknown type loads
        // the URL in this view and tracks it as currentUrl.
        if (result != null && result.getType() != WebView.HitTestResult.UNKNOWN_TYPE) {
            if ((webView.isArticle || webView.isDetail) && !TextUtils.isEmpty(url)
                    && url.startsWith("http")) {
                webView.currentUrl = url;
                webView.webView.loadUrl(url);
                return false;
            }
            // Other touched links open through EntryNavigator with a fresh ArticleItem, and
            // returning true keeps the WebView from loading them.
            ArticleItem article = new ArticleItem();
            EntryNavigator.openEntry(webView.mContext, url, new Entry[]{article}, webView.webView);
            return true;
        } else {
            webView.currentUrl = url;
            webView.webView.loadUrl(url);
            return false;
        }
    }
}
