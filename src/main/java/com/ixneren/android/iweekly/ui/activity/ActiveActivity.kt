/*
 * Shows a web page in a WebView under a title bar with a back button. initViews reads the URL and
 * title from intent extras, starts the load and then configures the WebView. Page scripts can call
 * logoutAccount and toPaySubscribe through this activity, which is registered as "android". The
 * WebView client remembers the last Referer header it saw and sends it again when it reloads
 * http(s) links itself, and hands other schemes to the system. Back navigation, from the key or
 * the button, walks the page history unless the previous entry is a payment page, in which case
 * the activity closes.
 */
package com.ixneren.android.iweekly.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebBackForwardList
import android.webkit.WebChromeClient
import android.webkit.WebHistoryItem
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ixneren.android.iweekly.R
import com.ixneren.android.iweekly.base.BaseActivity
import com.ixneren.android.iweekly.base.BaseViewModel
import com.ixneren.android.iweekly.util.ActivityLauncher
import com.ixneren.android.iweekly.util.PreferenceStore
import com.ixneren.android.iweekly.account.AccountManager
import com.ixneren.android.iweekly.navigation.ArticleNavigator
import kotlinx.android.synthetic.main.activity_active.*

class ActiveActivity : BaseActivity<BaseViewModel>(), View.OnClickListener {
    // Comes from the "web_title" extra. The exact value "iweekly" swaps the text title for the
    // logo image.
    lateinit var title: String
    // Comes from the "from_splash_url" extra. A missing extra becomes the text "null" through
    // toString().
    lateinit var link: String
    // Holds the most recent Referer header seen by shouldInterceptRequest. While it is empty,
    // reloaded links carry no referer header.
    private var referer:String = ""
    // Turns on JavaScript and DOM storage, exposes this activity to page scripts, and installs the
    // progress and navigation clients.
    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun initWebView() {
        val webSettings = webView.settings
        //打开js
        webSettings.javaScriptEnabled = true
        //页面自适应
        webSettings.loadWithOverviewMode =  true
        webSettings.domStorageEnabled = true
        webView.addJavascriptInterface(this, "android")//添加js监听 这样html就能调用客户端
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // The bar follows load progress: at 40 it shows 40 and stays visible, and it is
                // hidden once progress reaches 100.
                if (newProgress == 100) {
                    web_progress.visibility = View.GONE
                } else {
                    web_progress.progress = newProgress
                    web_progress.visibility = View.VISIBLE
                }
            }
        }
        webView.webViewClient = object : WebViewClient() {
            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // Any certificate error cancels the load, so such a page is never shown. The !!
                // throws if no handler is passed.
                handler!!.cancel()
            }
            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {
                // This runs for every resource request, off the UI thread. It only records the
                // Referer header, and returning super leaves loading to the WebView.
                val headers = request!!.requestHeaders
                if (headers.containsKey("Referer")){
                    referer = headers["Referer"].toString()
                }
                return super.shouldInterceptRequest(view, request)
            }

            // Every path returns true, so the WebView never follows a link on its own. http and
            // https URLs are reloaded into the same view with the saved referer, and any other
            // scheme is offered to other apps through ACTION_VIEW.
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                try {
                    val url = request.url.toString()
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        val extraHeaders = HashMap<String, String>()
                        if (!TextUtils.isEmpty(referer) ) {
                            // The header is added under the lower-case name, and only when a
                            // referer has been seen.
                            extraHeaders["referer"] = referer
                        }
                        view.loadUrl(url, extraHeaders)
                    } else {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        // This throws if no installed app handles the scheme, which sends control
                        // to the catch below.
                        startActivity(intent)
                    }
                } catch (e: Exception) {
                    // The retry repeats the same steps once. If it fails again, the fallback
                    // decides from the hit-test type of the touched element.
                    try{
                        val url = request.url.toString()
                        if (url.startsWith("http:") || url.startsWith("https:")) {
                            val extraHeaders = HashMap<String, String>()
                            if (!TextUtils.isEmpty(referer) ) {
                                extraHeaders["referer"] = referer
                            }
                            view.loadUrl(url, extraHeaders)
                        } else {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            startActivity(intent)
                        }
                    }catch (ex: Exception){
                        val hit = view.hitTestResult
                        val hitType = hit.type
                        // An unknown hit type, or a URL starting with "http", is loaded into the
                        // activity's WebView. Anything else is passed to ArticleNavigator as an
                        // article URL.
                        return if (hitType == WebView.HitTestResult.UNKNOWN_TYPE) { // 未知类型
                            webView.loadUrl(request.url.toString())
                            true // 返回true
                        } else if (!TextUtils.isEmpty(request.url.toString()) && request.url.toString().startsWith("http")){
                            //web页面,https
                            webView.loadUrl(request.url.toString())
                            true
                        } else{
                            val url = request.url.toString()
                            ArticleNavigator.openArticle(this@ActiveActivity, url)
                            true
                        }
                    }
                }
                return true
            }
        }
    }
    // Page script can call this as android.logoutAccount().
    @JavascriptInterface
    fun logoutAccount(){
        AccountManager.logout(this)
    }
    // A non-empty stored "uid" opens PayListActivity; otherwise LoginActivity is opened.
    @JavascriptInterface
    fun toPaySubscribe(){
        if (PreferenceStore.get("uid", "").toString().isNotEmpty()) {
            ActivityLauncher.startActivity<PayListActivity>(this)
        } else {
            ActivityLauncher.startActivity<LoginActivity>(this)
        }
    }
    // Back button. The entry just before the current one is checked: if its URL contains a payment
    // host or "bankcard", the activity closes instead of going back to that page. With no history,
    // the activity closes.
    override fun onClick(v: View?) {
        if (webView.canGoBack()) {
            val webBackForwardList: WebBackForwardList =  webView.copyBackForwardList()
            if (webBackForwardList.size != 0) {
                // canGoBack ensures currentIndex is at least 1, so this reads the previous entry.
                // For example, at index 2 it reads item 1, even though the variable is named
                // currentItem.
                val currentItem: WebHistoryItem? = webBackForwardList.getItemAtIndex(webBackForwardList.currentIndex - 1)
                if (currentItem != null) {
                    val url = currentItem.url
                    Log.e("拿到返回上一页的url", url)
                    if (!url.contains("wx.tenpay.com") && !url.contains("mclient.alipay.com") && !url.contains("bankcard")) {
                        webView.goBack() //后退
                    }else{//支付界面
                        finish()
                    }
                }
            }
        } else {
            finish()
        }
    }

    // The back key follows the same rule as onClick. When history exists, the event is consumed by
    // returning true.
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            val webBackForwardList: WebBackForwardList = webView.copyBackForwardList()
            if (webBackForwardList.size != 0) {
                val currentItem: WebHistoryItem? = webBackForwardList.getItemAtIndex(webBackForwardList.currentIndex - 1)
                if (currentItem != null){
                    val url = currentItem.url
                    Log.e("拿到返回上一页的url", url)
                    if (!url.contains("wx.tenpay.com") && !url.contains("mclient.alipay.com") && !url.contains("bankcard")) {
                        webView.goBack() //后退
                    }else{//支付界面
                        finish()
                    }
                }
            }
            return true
        }
        // Without history, the activity finishes here, and the event still goes on to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) finish()
        return super.onKeyDown(keyCode, event)
    }
    override fun initViews(savedInstanceState: Bundle?) {
        link = intent.getStringExtra("from_splash_url").toString()
        title = intent.getStringExtra("web_title").toString()
        if (title == "iweekly"){
            tv_title.visibility = View.GONE
            iv_iweekly.visibility = View.VISIBLE
        }else{
            tv_title.visibility = View.VISIBLE
            iv_iweekly.visibility = View.GONE
            tv_title.text = title
        }
        // The load starts before initWebView installs the settings, the JavaScript bridge and the
        // clients.
        webView.loadUrl(link)
        iv_back.setOnClickListener(this)
        initWebView()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_active
    }

    // No data is loaded; all content comes from the web page.
    override fun initData() {}
}
