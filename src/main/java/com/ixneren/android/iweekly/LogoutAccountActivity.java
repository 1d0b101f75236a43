/*
 * Hosts a web page in a WebView for an account logout flow and exposes this activity to page
 * script, so the page can trigger AccountManager.logout through logoutAccount. onCreate wires the
 * views and WebView settings, reads the start URL from the intent, and posts a message to
 * loadHandler, which performs the first load and shows a progress overlay until loading reaches
 * 100%. The back arrow, the hardware back key and onBackPressed share one rule: step back through
 * web history unless the previous entry is a payment-related page, in which case the screen
 * closes.
 */
package com.ixneren.android.iweekly;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.obrafen.BaseActivity2;

import com.ixneren.android.iweekly.account.AccountManager;

import java.util.HashMap;
import java.util.Map;

public class LogoutAccountActivity extends BaseActivity2 {

    private RelativeLayout processLayout;
    private ProgressBar loadingProgressBar;
    private ImageView shareImageView;
    private TextView rightTextView;
    private TextView titleTextView;
    private WebView webView;
    /**
     * Holds the start URL from the intent, then the URL of each page as it starts loading.
     */
    private String url = "";

    private String pageTitle;
    /**
     * Written from request headers in shouldInterceptRequest and replayed as a referer header when
     * shouldOverrideUrlLoading reloads http(s) links.
     */
    private String referer;

    /**
     * When true, the back arrow closes the screen instead of navigating history.
     */
    private boolean webBackDisabled = false;

    /**
     * Callable from page script through the "android" bridge registered in onCreate, for example
     * window.android.logoutAccount().
     */
    @JavascriptInterface
    public void logoutAccount() {
        AccountManager.logout(this, "");
    }

    @Override
    public void onBackPressed() {
        // canGoBack guarantees the current index is at least 1, so currentIndex - 1 points at a
        // real previous entry.
        if (webView.canGoBack()) {
            WebBackForwardList list = webView.copyBackForwardList();
            if (list != null && list.getSize() != 0) {
                WebHistoryItem item = list.getItemAtIndex(list.getCurrentIndex() - 1);
                if (item != null) {
                    String backUrl = item.getUrl();
                    Log.e("拿到返回上一页的url", backUrl);
                    //上一页是支付相关页面时直接关闭
                    if (backUrl.contains("wx.tenpay.com") || backUrl.contains("mclient.alipay.com") || backUrl.contains("bankcard")) {
                        finish();
                    } else {
                        webView.goBack();
                    }
                }
            }

        } else {
            // No web history left, so the default back handling runs and the activity is finished.
            super.onBackPressed();
            finish();
        }
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logout_account);

        ImageView backImageView = (ImageView) findViewById(R.id.active_back);
        shareImageView = (ImageView) findViewById(R.id.share_iv);
        rightTextView = (TextView) findViewById(R.id.activie_right_tv);
        // initViews must run before loadHandler's message is handled, because the handler shows
        // processLayout.
        initViews();

        // The listener reads webView only when clicked, so webView being assigned later in
        // onCreate is fine.
        backImageView.setOnClickListener(v -> {
            if (webView.canGoBack() && !webBackDisabled) {
                WebBackForwardList list = webView.copyBackForwardList();
                if (list != null && list.getSize() != 0) {
                    WebHistoryItem item = list.getItemAtIndex(list.getCurrentIndex() - 1);
                    if (item != null) {
                        String backUrl = item.getUrl();
                        Log.e("拿到返回上一页的url", backUrl);
                        //上一页是支付相关页面时直接关闭
                        if (backUrl.contains("wx.tenpay.com") || backUrl.contains("mclient.alipay.com") || backUrl.contains("bankcard")) {
                            finish();
                        } else {
                            webView.goBack();
                        }
                    }
                }

            } else {
                finish();
            }

        });
        shareImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleTextView = (TextView) findViewById(R.id.active_title);
        webView = (WebView) findViewById(R.id.active_webview);
        webView.getSettings().setDomStorageEnabled(true);
        WebSettings webSettings = webView.getSettings();
        //自定设置内容
        webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        webView.getSettings().setAppCachePath(appCachePath);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);


        webSettings.setJavaScriptEnabled(true);
        // Exposes this activity's @JavascriptInterface methods to page script under the name
        // "android".
        webView.addJavascriptInterface(this, "android");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Keeps the field in step with navigation so later reads see the page currently
                // loading.
                LogoutAccountActivity.this.url = url;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                //证书错误时取消加载
                handler.cancel();
            }

            @TargetApi(21)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                request.getUrl().toString();
                Map<String, String> requestHeaders = request.getRequestHeaders();
                if (requestHeaders.containsKey("Referer")) {
                    referer = requestHeaders.get("Referer");
                }
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                try {
                    // http and https links are reloaded in this WebView with the recorded referer;
                    // any other scheme is handed to the system as an ACTION_VIEW intent.
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        Map<String, String> extraHeaders = new HashMap<String, String>();
                        //带上之前请求中记录的referer
                        if (!TextUtils.isEmpty(referer))
                            extraHeaders.put("referer", referer);
                        webView.loadUrl(url, extraHeaders);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    }

                    // Returning true in both branches, and after any exception such as no app
                    // handling the scheme, means the WebView never loads the link on its own.
                    return true;
                } catch (Exception ex) {
                    return true;
                }
            }
        });
        // Without extras nothing is loaded and the WebView stays blank.
        if (getIntent() != null && getIntent().getExtras() != null) {
            String url = getIntent().getExtras().getString("from_splash_url");
            pageTitle = getIntent().getStringExtra("web_title");

            if (TextUtils.isEmpty(url)) {
                finish();
                return;
            }
            this.url = url.replace("slate://webOnlyClose/", "").replace("slate://web/", "");

            // The load is posted rather than run inline, so it happens after onCreate returns,
            // once every view field has been set.
            loadHandler.sendEmptyMessage(0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing true also deletes cached files on disk before the WebView is destroyed.
        webView.clearCache(true);
        webView.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is intercepted, and only while web history exists; every other key
        // goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            WebBackForwardList list = webView.copyBackForwardList();
            if (list != null && list.getSize() != 0) {
                WebHistoryItem item = list.getItemAtIndex(list.getCurrentIndex() - 1);
                if (item != null) {
                    String backUrl = item.getUrl();
                    Log.e("拿到返回上一页的url", backUrl);
                    //上一页是支付相关页面时直接关闭
                    if (backUrl.contains("wx.tenpay.com") || backUrl.contains("mclient.alipay.com") || backUrl.contains("bankcard")) {
                        finish();
                    } else {
                        webView.goBack();
                    }
                }
            }

            // The key is consumed even when no previous entry was found, so nothing else handles
            // this press.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    protected void initViews() {
        processLayout = (RelativeLayout) findViewById(R.id.process_layout_activity);
        loadingProgressBar = (ProgressBar) findViewById(R.id.loading_activity);
    }

    @SuppressLint("HandlerLeak")
    private final Handler loadHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log.e("ActiveActivity url", url);

            processLayout.setVisibility(View.VISIBLE);
            titleTextView.setText(pageTitle);
            webView.loadUrl(url);
            webView.requestFocus();
            // The chrome client is attached after loading starts; it hides the overlay once
            // progress reports 100.
            webView.setWebChromeClient(new WebChromeClient() {
                public void onProgressChanged(WebView view, int progress) {

                    super.onProgressChanged(view, progress);
                    if (progress == 100) {
                        processLayout.setVisibility(View.GONE);
                    }
                }

            });
        }
    };
}
