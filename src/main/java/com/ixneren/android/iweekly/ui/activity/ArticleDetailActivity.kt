/*
 * Shows one article in a WebView and adds favourite, share, comment and audio playback controls
 * around it. initViews reads the intent extras, requests the article detail, sets up the WebView
 * and the click handlers, then starts and binds MusicService. The detail response fills article,
 * link, shareTitle, desc, pic and level, and loads the page with the stored uid and token
 * appended. Until that response arrives, these fields hold their defaults, and later clicks read
 * them. Once the service is bound, serviceBinder and two listeners keep the floating audio bar and
 * the title-bar and center play buttons in step with the service; onDestroy detaches them and
 * unbinds.
 */
package com.ixneren.android.iweekly.ui.activity

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ActivityInfo
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import androidx.appcompat.app.AlertDialog

import com.google.gson.Gson
import com.ixneren.android.iweekly.R
import com.ixneren.android.iweekly.base.BaseActivity
import com.ixneren.android.iweekly.base.BaseViewModel
import com.ixneren.android.iweekly.bean.Article
import com.ixneren.android.iweekly.bean.ArticleDetailResponse
import com.ixneren.android.iweekly.bean.FavArticleList
import com.ixneren.android.iweekly.common.ext.showToast
import com.ixneren.android.iweekly.databinding.ActivityArticleDetailBinding
import com.ixneren.android.iweekly.net.getIweeklyCardUrlApiService
import com.ixneren.android.iweekly.net.getIweeklyUrlApiService
import com.ixneren.android.iweekly.service.MusicService
import com.ixneren.android.iweekly.ui.weight.webridge.WBUri
import com.ixneren.android.iweekly.ui.weight.webridge.WBWebridge
import com.ixneren.android.iweekly.ui.weight.webridge.WBWebridgeImplement
import com.ixneren.android.iweekly.ui.weight.webridge.WebUriImplement

import com.ixneren.android.iweekly.analytics.Analytics

import com.ixneren.android.iweekly.bus.MessageBus

import cn.com.obrafen.util.ActivityStack

import com.ixneren.android.iweekly.navigation.ArticleNavigator
import com.ixneren.android.iweekly.helper.ShareHelper

import com.ixneren.android.iweekly.common.UserManager

import com.ixneren.android.iweekly.util.ApiParamHelper
import com.ixneren.android.iweekly.util.IntentBuilder
import com.ixneren.android.iweekly.util.PreferenceStore

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import java.net.URLEncoder
import java.util.Calendar

/**
 * Acts as its own click listener: every view registered in initViews is routed to onClick, which
 * dispatches on the view id.
 */
class ArticleDetailActivity : BaseActivity<BaseViewModel>(), View.OnClickListener {

    private lateinit var binding: ActivityArticleDetailBinding
    /**
     * Obtained in initViews; shows the keyboard for the comment box and hides it after a send or
     * when the box loses focus.
     */
    private var inputMethodManager: InputMethodManager? = null
    /**
     * Created in initWebView and given the first claim on every URL in shouldOverrideUrlLoading.
     */
    var webUri: WBUri? = null
    /**
     * Drives the favourite icon; it is seeded from ActivityStack in initViews and replaced by each
     * toggleFav result.
     */
    var isFav = false
    var webridge: WBWebridge? = null
    /**
     * Null until onServiceConnected runs. Audio handlers either check it or force-unwrap it, so
     * the force-unwrapping paths expect the service to be bound already.
     */
    private var serviceBinder: MusicService.MusicBinder? = null
    var serviceIntent: Intent? = null
    /**
     * Non-null only while the WebChromeClient is showing a fullscreen custom view;
     * onShowCustomView uses it to choose between showing and hiding.
     */
    private var customView: View? = null
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null
    /**
     * Starts as the intent extra and is overwritten with article.weburl when the detail arrives;
     * loadWebUrl (for from "1") and sharing both read it.
     */
    var link: String = ""
    var articleId = ""
    /**
     * Selects the base URL in loadWebUrl: "1" uses link, "2" uses article.weburl, and any other
     * value loads nothing.
     */
    var from = ""
    var tagName = ""

    /**
     * Filled from the detail response; ShareHelper reads the first three, and level gates the play
     * buttons through UserManager.hasAccess.
     */
    var shareTitle = ""
    var desc = ""
    var pic = ""
    var level = ""

    /**
     * A default instance until loadArticleDetail replaces it with the first article of the
     * response.
     */
    var article = Article()
    var gson: Gson = Gson()

    override fun getLayoutId(): Int {
        return R.layout.activity_article_detail
    }

    fun updateFavIcon() {
        if (isFav) {
            binding.ariclebarFav.setImageResource(R.drawable.articlebar_faved)
        } else {
            binding.ariclebarFav.setImageResource(R.drawable.articlebar_fav)
        }
    }

    /**
     * Returns true only when the first picture has a non-empty audiourl; no pictures, or a null or
     * empty audiourl, all give false. loadArticleDetail uses this to decide whether to show the
     * center play button.
     */
    fun hasAudio(article: Article): Boolean {
        if (article.picture.isNotEmpty()) {
            val audiourl = article.picture[0].audiourl
            if (audiourl?.isNotEmpty() == true) {
                return true
            }
        }
        return false
    }

    @SuppressLint("JavascriptInterface")
    private fun initWebView() {
        webUri = WBUri(this, WebUriImplement(this))
        val ws = binding.webArticle.settings
        ws.javaScriptEnabled = true
        ws.loadWithOverviewMode = true
        //开启DOM
        ws.domStorageEnabled = true
        // Media in the page waits for a user tap instead of starting on its own.
        ws.mediaPlaybackRequiresUserGesture = true
        webridge = WBWebridge(binding.webArticle, WBWebridgeImplement(this))
        // Page scripts reach the bridge as androidWebridge and this activity as android; of the
        // activity, only methods marked @JavascriptInterface, such as toPaySubscribe, can be
        // called from the page.
        binding.webArticle.addJavascriptInterface(webridge!!, "androidWebridge")
        binding.webArticle.addJavascriptInterface(this, "android")
        binding.webArticle.webChromeClient = object : WebChromeClient() {

            fun handleTitle(view: WebView, title: String?) {
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // At 100 the bar is hidden. Any lower value shows the bar with that value, so it
                // reappears on every new load.
                if (newProgress == 100) {
                    binding.webProgress2.visibility = View.GONE
                } else {
                    binding.webProgress2.progress = newProgress
                    binding.webProgress2.visibility = View.VISIBLE
                }
            }

            override fun onShowCustomView(view: View, callback: CustomViewCallback) {
                // A second show request while a view is already up closes the current one instead
                // of replacing it.
                if (customView != null) {
                    onHideCustomView()
                } else {
                    customView = view
                    customViewCallback = callback
                    (window.decorView as FrameLayout).addView(customView, FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.MATCH_PARENT))
                    // The custom view sits on the decor view above the whole layout, and the
                    // screen turns to landscape while it is shown.
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
            }

            // Removes the view, restores the system UI and tells WebView the view is gone. The
            // activity ends up in portrait, because the last orientation set is the one that
            // applies.
            override fun onHideCustomView() {
                (window.decorView as FrameLayout).removeView(customView)
                customView = null
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
                customViewCallback?.onCustomViewHidden()
                customViewCallback = null
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
        binding.webArticle.webViewClient = object : WebViewClient() {

            // Each SSL error opens a dialog and holds the load until the user chooses: cancel
            // aborts it and confirm continues it. If building or showing the dialog throws, the
            // exception is swallowed and neither handler method is called.
            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?,
            ) {
                try {
                    val builder = AlertDialog.Builder(this@ArticleDetailActivity)
                        .setTitle(getString(R.string.tv_refuse_permission_title))
                        .setMessage(getString(R.string.tv_web_ssl_message))
                        .setNegativeButton(getString(R.string.tv_cancel)) { _, _ ->
                            handler?.cancel()
                        }
                        .setPositiveButton(getString(R.string.tv_sure)) { _, _ ->
                            handler?.proceed()
                        }
                    builder.show()
                } catch (e: Exception) {
                }
            }

            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest,
            ): Boolean {
                // webUri is set at the top of initWebView, before this client exists, so it is
                // non-null here. The order is: WBUri first, then a hit-test type of 0
                // (HitTestResult.UNKNOWN_TYPE) reloads in place, then http(s) URLs load here, and
                // everything else goes to ArticleNavigator.
                if (webUri!!.canOpenURI(request.url.toString(), binding.webArticle)) {
                    return true
                }
                if (view.hitTestResult.type == 0) {
                    binding.webArticle.loadUrl(request.url.toString())
                    return false
                }
                // startsWith("http") matches both http and https. Returning true tells the WebView
                // the URL was handled elsewhere.
                return if (!TextUtils.isEmpty(request.url.toString()) && request.url.toString()
                        .startsWith("http")
                ) {
                    binding.webArticle.loadUrl(request.url.toString())
                    false
                } else {
                    ArticleNavigator.openLink(this@ArticleDetailActivity, request.url.toString())
                    true
                }
            }


        }
    }

    override fun initData() {
    }

    /**
     * Called from page script. A non-empty stored uid counts as logged in: the user goes to the
     * payment list for this article and the click is tracked. Without a uid, the user is sent to
     * login.
     */
    @JavascriptInterface
    fun toPaySubscribe() {
        val token: String = PreferenceStore.get("uid", "").toString()
        if (0 < token.length) {
            startActivity(
                IntentBuilder.fillExtras(
                    Intent(this, PayListActivity::class.java),
                    "articleId" to articleId
                )
            )
            Analytics.trackSubscribeClick("no", articleId)
        } else {
            startActivity(
                IntentBuilder.fillExtras(Intent(this, LoginActivity::class.java))
            )
        }
    }

    /**
     * Appends the stored uid and the token as query parameters. For example, base B, uid 42 and
     * token abc give B?uid=42&usertoken=abc. Callers URL-encode the token before passing it.
     */
    fun loadWebUrl(usertoken: String) {
        if ("2" == from) {
            val targetUrl: String =
                article.weburl + "?uid=" + PreferenceStore.get("uid",
                    "") + "&usertoken=" + usertoken
            binding.webArticle.loadUrl(targetUrl)
        }
        if ("1" == from) {
            val targetUrl: String =
                link + "?uid=" + PreferenceStore.get("uid", "") + "&usertoken=" + usertoken
            binding.webArticle.loadUrl(targetUrl)
        }
    }

    /**
     * Ids not listed below fall through with no action.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.comment_content -> {
                // A non-empty stored uid is the login check used throughout this class.
                val uid = PreferenceStore.get("uid", "").toString()
                if (0 < uid.length) {
                    binding.commentLayout.visibility = View.VISIBLE
                    binding.commentBottomLayout.visibility = View.GONE
                    binding.commentContentEdit.isFocusable = true
                    binding.commentContentEdit.requestFocus()
                    // toggleSoftInput flips the keyboard's current state rather than forcing it
                    // open.
                    inputMethodManager?.toggleSoftInput(
                        0,
                        InputMethodManager.HIDE_NOT_ALWAYS
                    )
                } else {
                    startActivity(
                        IntentBuilder.fillExtras(Intent(this, LoginActivity::class.java))
                    )
                }
            }
            R.id.ariclebar_fav -> {
                toggleFav()
            }
            R.id.ariclebar_share -> {
                // By the time a user shares, link normally holds article.weburl from the detail
                // response; the last argument is the plain-text message.
                ShareHelper.share(
                    this@ArticleDetailActivity, shareTitle, desc, link,
                    pic,
                    "$shareTitle   $desc   阅读全文:$link--分享来自iweekly Android版")
            }
            R.id.ariclebar_comment -> {
                startActivity(
                    IntentBuilder.fillExtras(
                        Intent(this, CommentActivity::class.java),
                        "articleId" to articleId
                    )
                )
            }
            R.id.send_comment_real -> {
                // The body is sent as a JSON string. time is in whole seconds, so 1234567890123 ms
                // becomes "1234567890".
                val postBody = JSONObject()
                postBody.put("appid", "20")
                postBody.put("uid", PreferenceStore.get("uid", "").toString())
                postBody.put("articleid", articleId)
                postBody.put("contents", binding.commentContentEdit.text.toString())
                postBody.put("time",
                    (Calendar.getInstance().timeInMillis / 1000).toString())
                getIweeklyCardUrlApiService().submitComment("2", postBody.toString())
                    .enqueue(object : Callback<ResponseBody> {
                        override fun onResponse(
                            call: Call<ResponseBody>,
                            response: Response<ResponseBody>,
                        ) {
                            // Success depends only on a non-empty id field in the reply; any other
                            // reply leaves the comment box open with no message.
                            if (response.isSuccessful && response.body() != null) {
                                val res = response.body()!!.string()
                                val json = JSONObject(res)
                                val id = json.optString("id")
                                if (0 < id.length) {
                                    "发布成功".showToast(
                                        this@ArticleDetailActivity)
                                    binding.commentLayout.visibility = View.GONE
                                    binding.commentBottomLayout.visibility = View.VISIBLE
                                    inputMethodManager!!.hideSoftInputFromWindow(
                                        binding.commentContentEdit.windowToken,
                                        0
                                    )
                                }
                            }
                        }

                        // Only transport or conversion failures reach this method and show the
                        // failure toast.
                        override fun onFailure(call: Call<ResponseBody>, throwable: Throwable) {
                            "发布失败".showToast(
                                this@ArticleDetailActivity)
                        }
                    })
            }
            R.id.rl_audio_circle -> {
                // Requests status 1, which updateAudioBarVisibility draws as the full bar. The
                // click is tracked only when the service queue is non-empty, using the first
                // queued article's id.
                this.serviceBinder?.setFloatViewStatus(1)
                if (serviceBinder?.articleList.isNullOrEmpty()) {
                    return
                }
                val currentArticle = serviceBinder?.articleList?.get(0)
                val articleId = currentArticle?.articleid ?: null
                Analytics.trackFloatAudioClick(articleId, "yes")
            }
            R.id.audio_play_close -> {
                // Status 2 hides both forms of the bar, and playback is paused if it is running.
                this.serviceBinder?.setFloatViewStatus(2)
                this.serviceBinder?.pauseIfPlaying()
            }
            R.id.iv_audio_img -> {
                // Status 0 collapses the bar to the circle form.
                this.serviceBinder?.setFloatViewStatus(0)
            }
            R.id.iv_audio_play -> {
                serviceBinder?.let {
                    // The event records the action about to happen: pause if audio is playing now,
                    // play otherwise. Playback is toggled afterwards.
                    if (it.isPlaying3) {
                        Analytics.trackAudioPause("page_article_detail",
                            "nav_audio_play_btn",
                            articleId)
                    } else {
                        Analytics.trackAudioPlay("page_article_detail",
                            "nav_audio_play_btn",
                            articleId)
                    }
                    it.togglePlayback()
                }
            }
            // The full player opens only when the service is bound.
            R.id.rl_audio -> {
                if (this.serviceBinder == null) {
                    return
                }
                startActivity(
                    IntentBuilder.fillExtras(Intent(this, AudioPlayActivity::class.java))
                )
                //界面跳转动画
                overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent)
            }
            //标题栏及中间栏播放按钮
            R.id.iv_article_title_play, R.id.iv_center_play -> {
                // Without access for this level, playback is allowed only when the first picture
                // has a non-empty auditionurl. No pictures, or an empty auditionurl, sends the
                // user to pay or to login. A null auditionurl does not block, because the
                // null-safe isEmpty check is then not equal to true.
                if (!UserManager.hasAccess(level)) {
                    if (article.picture.isEmpty() || article.picture[0].auditionurl?.isEmpty() == true) {
                        //判断当前是否登录
                        val uid = PreferenceStore.get("uid", "").toString()
                        if (0 < uid.length) {
                            startActivity(
                                IntentBuilder.fillExtras(Intent(this, PayListActivity::class.java))
                            )
                        } else {
                            startActivity(
                                IntentBuilder.fillExtras(Intent(this, LoginActivity::class.java))
                            )
                        }
                        return
                    }
                }
                // If the service already holds this page's article, the click only toggles play
                // and pause.
                if (serviceBinder != null && articleId == serviceBinder!!.currentArticle.articleid) {
                    if (serviceBinder!!.isPlaying3) {
                        Analytics.trackAudioPause("page_article_detail",
                            "nav_audio_play_btn",
                            articleId)

                    } else {
                        Analytics.trackAudioPlay("page_article_detail",
                            "nav_audio_play_btn",
                            articleId)
                    }
                    serviceBinder!!.togglePlayback()
                } else if (serviceBinder != null) {
                    val uid = PreferenceStore.get("uid", "").toString()
                    if (0 < uid.length) {
                        // For logged-in users the article is also added to their collection on the
                        // server; the result is ignored.
                        collectArticle(uid, article.articleid)
                    }
                    //列表不为空时，将该播客放在首位，其余文章排在后面
                    if (!serviceBinder?.articleList.isNullOrEmpty()) {
                        val favList = FavArticleList()
                        favList.list.add(article)
                        //添加list数据源
                        val articleList = serviceBinder?.articleList
                        if (articleList != null) {
                            for (x in articleList) {
                                if (x.articleid != article.articleid) {
                                    favList.list.add(x)
                                }
                            }
                        }
                        // Stored as JSON under favAudioArticle, replacing the previous list.
                        val data = gson.toJson(favList)
                        PreferenceStore.put("favAudioArticle", data)
                    } else {
                        val favList = FavArticleList()
                        favList.list.add(article)
                        val data = gson.toJson(favList)
                        PreferenceStore.put("favAudioArticle", data)
                    }
                    //播放该播客
                    serviceBinder!!.addAndPlayArticle(article)
                    //更新标题栏显示内容
                    updateAudioHeader(article)
                }
            }
            R.id.iv_share -> {
                // Only articles with hasShaozhong equal to 1 open ShaoAiActivity; for other
                // articles this id does nothing.
                if (article.hasShaozhong == 1) {
                    startActivity(
                        IntentBuilder.fillExtras(Intent(this, ShaoAiActivity::class.java))
                    )
                    return
                }
            }
        }
    }

    /**
     * Ignored while the article id is empty. It shows loading, then calls removeFav or addFav
     * depending on the current flag. The callback stops if the activity is finishing; otherwise it
     * hides loading, sets isFav to the reported success value and redraws the icon.
     */
    fun toggleFav() {
        if (0 == article.articleid.length) {
            return
        }
        showLoading()
        val h1: ActivityStack.FavCallback = object : ActivityStack.FavCallback {

            override fun onResult(success: Boolean) {
                if (isFinishing) return
                hideLoading()
                isFav = success
                updateFavIcon()
            }
        }
        if (isFav) {
            ActivityStack.getInstance().removeFav(article, h1)
        } else {
            ActivityStack.getInstance().addFav(article, h1)
        }
    }

    /**
     * Fills a server-provided URL template. A template without "{{", or an empty one, is returned
     * unchanged, and loadArticleDetail treats an empty result as absent. For example,
     * "detail/{{articleid}}?u={{userid}}" with articleId 88 and uid 42 becomes "detail/88?u=42".
     */
    fun buildDetailUrl(): String {
        val url = PreferenceStore.get("api_article_detail_url", "").toString()
        if (0 < url.length && url.contains("{{")) {
            // Unlike the rest of the class, a missing uid defaults to "0" here.
            val uid = PreferenceStore.get("uid", "0").toString()
            val userToken = PreferenceStore.get("token", "").toString()
            // The app version and device model are URL-encoded before insertion.
            val appVersion = URLEncoder.encode(ApiParamHelper.getAppVersion(this), "UTF-8")
            val deviceModel = URLEncoder.encode(Build.MODEL ?: "", "UTF-8")
            // {{uuid}} is always replaced with nothing, the last two placeholders get fixed
            // values, and any placeholder not listed stays in the string.
            return url.replace("{{tagname}}", tagName)
                .replace("{{articleid}}", articleId)
                .replace("{{appVersion}}", appVersion)
                .replace("{{token}}", userToken)
                .replace("{{userid}}", uid)
                .replace("{{uuid}}", "")
                .replace("{{phone_model}}", deviceModel)
                .replace("{{deviceType}}", "10")
                .replace("{{datatype}}", "2")
        }
        return url
    }

    /**
     * Uses the template URL when buildDetailUrl returns one, otherwise the id-based request;
     * nothing is sent when both the URL and articleId are empty. Both requests share this
     * callback, which Retrofit on Android delivers on the main thread, so it can touch views.
     */
    fun loadArticleDetail() {
        val callback: Callback<ResponseBody> = object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>,
            ) {
                val gson = Gson()
                // A missing body ends handling with nothing shown, and failures are ignored as
                // well.
                val body = response.body() ?: return
                val hr =
                    gson.fromJson(body.string(), ArticleDetailResponse::class.java)
                // Only the first article of the response is used.
                article = hr.article[0]
                // Type "7" shows the title-bar play button. Other types show the center button
                // only when hasAudio is true.
                val isAudioArticle = article.property.type == "7"
                if (isAudioArticle) {
                    //显示标题栏播放按钮
                    binding.titleBar.ivArticleTitlePlay.visibility = View.VISIBLE
                } else {
                    //只有普通文章才显示中间栏播放按钮
                    if (hasAudio(article)) {
                        //中间栏播放按钮
                        binding.llCenterPlay.visibility = View.VISIBLE
                    }
                }
                // With hasShaozhong equal to 1, the share icon is resized to wrap content and gets
                // a different image, and onClick routes its click to ShaoAiActivity.
                if (article.hasShaozhong == 1) {
                    binding.titleBar.ivShare.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    binding.titleBar.ivShare.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    binding.titleBar.ivShare.setImageResource(R.mipmap.ai_nav_ai)
                    binding.titleBar.ivShare.visibility = View.VISIBLE
                }
                // The article is also stored as JSON under currentArticle.
                val data = gson.toJson(article)
                //保存该文章
                PreferenceStore.put("currentArticle", data)
                // link switches to weburl here, so after this point loadWebUrl uses the same base
                // for from "1" and from "2".
                link = article.weburl
                shareTitle = article.title
                desc = article.desc
                pic = article.picture.firstOrNull()?.url ?: ""
                level = article.level
                val userToken = PreferenceStore.get("token", "").toString()
                // The token is URL-encoded before loadWebUrl appends it; an empty token stays
                // empty.
                val postBody = userToken.let { URLEncoder.encode(it, "UTF-8") }
                loadWebUrl(postBody)
            }

            override fun onFailure(call: Call<ResponseBody>, throwable: Throwable) {
            }
        }
        val url = buildDetailUrl()
        if (0 < url.length) {
            getIweeklyUrlApiService().getArticleDetail(url).enqueue(callback)

        } else {
            if (0 < articleId.length) {
                val uid = PreferenceStore.get("uid", "").toString()
                getIweeklyUrlApiService().getArticleDetail(articleId, uid, tagName)
                    .enqueue(callback)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The WebView is paused and resumed together with the activity.
        binding.webArticle.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webArticle.onResume()
        // A payRefreshWeb message reloads the page with the latest stored token.
        MessageBus.getInstance().subscribe(this, "payRefreshWeb") {
            val userToken = PreferenceStore.get("token", "").toString()
            val postBody = userToken.let { URLEncoder.encode(it, "UTF-8") }
            loadWebUrl(postBody)
        }
    }

    /**
     * Both listeners are detached before unbinding, so the service stops calling into this
     * destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.webArticle.destroy()
        serviceBinder?.removePlaybackListener(playbackListener)
        serviceBinder?.removeFloatViewListener(floatViewListener)
        unbindService(serviceConnection)
    }


    /**
     * binding must be set before any view access. loadArticleDetail can start before initWebView
     * because its callback is posted to the main thread and can only run after initViews returns.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        binding = ActivityArticleDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        link = intent.getStringExtra("link").toString()
        articleId = intent.getStringExtra("articleId").toString()
        from = intent.getStringExtra("from").toString()
        tagName = intent.getStringExtra("tagName").toString()
        loadArticleDetail()
        // The saved favourite state is read by id, so the icon is correct before any toggle.
        isFav = ActivityStack.getInstance().isFav(articleId)
        updateFavIcon()
        initWebView()
        binding.titleBar.ivBack.setOnClickListener(this)
        binding.commentContent.setOnClickListener(this)
        binding.sendCommentReal.setOnClickListener(this)
        binding.ariclebarFav.setOnClickListener(this)
        binding.ariclebarShare.setOnClickListener(this)
        binding.ariclebarComment.setOnClickListener(this)

        //整体音频播放栏按钮点击事件
        binding.rlAudioCircle.setOnClickListener(this)
        binding.rlAudio.setOnClickListener(this)
        //标题栏播放按钮
        binding.titleBar.ivArticleTitlePlay.setOnClickListener(this)
        //中间栏播放按钮
        binding.ivCenterPlay.setOnClickListener(this)
        //跳转ShaoAiActivity的按钮
        binding.titleBar.ivShare.setOnClickListener(this)

        inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Losing focus collapses the comment box back to the bottom bar and hides the keyboard.
        binding.commentContentEdit.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                binding.commentLayout.visibility = View.GONE
                binding.commentBottomLayout.visibility = View.VISIBLE
                inputMethodManager!!.hideSoftInputFromWindow(binding.commentContentEdit.windowToken,
                    0)
            }
        }
        MessageBus.getInstance().subscribe(this, "payRefreshWeb") {
            val userToken = PreferenceStore.get("token", "").toString()
            val postBody = userToken.let { URLEncoder.encode(it, "UTF-8") }
            loadWebUrl(postBody)
        }
        //创建该Activity的所需的Service
        serviceIntent = Intent(this, MusicService::class.java)
        //启动service
        startService(serviceIntent)
        //绑定service
        this.bindService(serviceIntent!!,
            serviceConnection,
            Context.BIND_AUTO_CREATE)
    }

    /**
     * On connection, it casts the binder and attaches both listeners. It then restores the
     * circle's progress from the stored currentArticlePosition (default 0), shows the pause image
     * if audio is playing, and syncs the header and bar state from the service.
     */
    private val serviceConnection: ServiceConnection = object : ServiceConnection {

        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            serviceBinder = service as MusicService.MusicBinder
            //添加播放器监听
            serviceBinder!!.addPlaybackListener(playbackListener)
            //添加音频界面状态监听
            serviceBinder!!.addFloatViewListener(floatViewListener)
            val currentArticle: Article = serviceBinder!!.currentArticle
            //进度
            val articleProgress =
                PreferenceStore.getInt("currentArticlePosition", 0)
            binding.rlAudioCircle.setProgress(articleProgress)
            if (serviceBinder!!.isPlaying3) {
                binding.rlAudio.setPlayImage(R.mipmap.audio_pause)
            }
            //更新标题栏显示内容
            updateAudioHeader(currentArticle)
            //更新播放器状态
            updateAudioBarVisibility(serviceBinder?.floatViewStatusValue)
        }

        // Android calls this only on an unexpected disconnect, not on unbindService; serviceBinder
        // stays set afterwards.
        override fun onServiceDisconnected(name: ComponentName) {
            //释放音频的监听器
            serviceBinder!!.removePlaybackListener(playbackListener)
            //释放音频界面监听器
            serviceBinder!!.removeFloatViewListener(floatViewListener)
        }
    }

    /**
     * 监听音频浮窗的内容更新和显示状态变化
     */
    private val floatViewListener: MusicService.FloatViewListener =
        object : MusicService.FloatViewListener {

            // Redraws the header from whatever article the service now holds as current.
            override fun onUpdate() {
                val currentArticle: Article = serviceBinder!!.currentArticle
                updateAudioHeader(currentArticle)
            }

            override fun onStatusChanged(flag: Int) {
                updateAudioBarVisibility(flag)
            }

        }

    /**
     * Maps the service's float status to views: 0 shows only the circle, 1 only the full bar, and
     * 2 neither. Null or any other value leaves the views as they are.
     */
    fun updateAudioBarVisibility(flag: Int?) {
        if (flag != null && flag == 0) {
            binding.rlAudio.visibility = View.GONE
            binding.rlAudioCircle.visibility = View.VISIBLE
        } else if (flag != null && flag == 1) {
            binding.rlAudio.visibility = View.VISIBLE
            binding.rlAudioCircle.visibility = View.GONE
        } else if (flag != null && flag == 2) {
            binding.rlAudio.visibility = View.GONE
            binding.rlAudioCircle.visibility = View.GONE
        }
    }

    /**
     * The title and picture come from the given article, falling back to cover when it has no
     * pictures. The play buttons show pause only when the article is this page's and the service
     * is playing, so serviceBinder must be set in that case. Otherwise they show start and the
     * center button's progress resets to 0.
     */
    fun updateAudioHeader(article: Article?) {
        if (article == null) return
        binding.rlAudio.setTitle(article.title)
        if (article.picture.isEmpty()) {
            binding.rlAudio.setPic(article.cover)
            binding.rlAudioCircle.setPic(article.cover)
        } else {
            binding.rlAudio.setPic(article.picture[0].url)
            binding.rlAudioCircle.setPic(article.picture[0].url)
        }
        if (article.articleid == this.articleId && serviceBinder!!.isPlaying3) {
            //标题栏播放按钮
            binding.titleBar.ivArticleTitlePlay.setCricleProgressImage(R.mipmap.audio_article_list_item_pause)
            //中间栏播放按钮
            binding.ivCenterPlay.setCricleProgressImage(R.mipmap.audio_article_list_item_pause)
        } else {
            binding.titleBar.ivArticleTitlePlay.setCricleProgressImage(R.mipmap.audio_article_list_item_start)
            binding.ivCenterPlay.setCricleProgressImage(R.mipmap.audio_article_list_item_start)
            binding.ivCenterPlay.setProgress(0)
        }
    }

    /**
     * 监听播放器进度和播放状态变化
     */
    private val playbackListener: MusicService.PlaybackListener =
        object : MusicService.PlaybackListener {
            // The circle follows whatever is playing; the two page buttons follow it only while
            // the playing article matches the loaded one.
            override fun onProgress(position: Int, progress: Int, duration: Int) {
                binding.rlAudioCircle.setProgress(progress)
                //给页面中音频服务的进度赋值,如果不是当前文章，不处理
                val articles = serviceBinder!!.currentArticle
                if (articles.articleid == article.articleid) {
                    //标题栏播放按钮
                    binding.titleBar.ivArticleTitlePlay.setProgress(progress)
                    //中间栏播放按钮
                    binding.ivCenterPlay.setProgress(progress)
                }
            }

            // The full bar always switches to the start image; the page buttons reset only when
            // the paused article belongs to this page.
            override fun onPause() {
                binding.rlAudio.setPlayImage(R.mipmap.audio_start)
                //如果不是当前文章，不处理
                val articles = serviceBinder!!.currentArticle
                if (articles.articleid == articleId) {
                    //标题栏播放按钮
                    binding.titleBar.ivArticleTitlePlay.setCricleProgressImage(R.mipmap.audio_article_list_item_start)
                    //中间栏播放按钮
                    binding.ivCenterPlay.setCricleProgressImage(R.mipmap.audio_article_list_item_start)
                    binding.ivCenterPlay.setProgress(0)
                }
            }

            // A newly started track sets the pause image and redraws the header for that track.
            override fun onPlayStarted(zbArticle: Article) {
                binding.rlAudio.setPlayImage(R.mipmap.audio_pause)
                updateAudioHeader(zbArticle)
            }
        }

    /**
     * The request is sent with ResponseCallback, which ignores both the response and any failure.
     */
    fun collectArticle(uid: String, articleid: String) {
        getIweeklyUrlApiService().addCollectArticle(uid, articleid)
            .enqueue(ResponseCallback())
    }
}
