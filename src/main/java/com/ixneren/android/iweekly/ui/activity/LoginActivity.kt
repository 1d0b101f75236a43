/*
 * Runs the login screen, which offers three ways to sign in: a phone number with a verification
 * code, an account with a password, and a third-party platform. A fourth sign-in through
 * ThirdPartyAuth starts by itself in initViews. Clicks go through onClick, which checks the
 * agreement box and the inputs and then calls loginWithVerifyCode, loginWithPassword or
 * thirdPartyLogin. Each of these posts a JSON string through apiService and parses the reply as a
 * LoginResponse. When error.no is 0, the response goes to forwardLoginResponse, which stores the
 * user, broadcasts "reset", starts fetchUserPermission, uploads locally saved favourites and calls
 * ActivityStack.finishAll. The loginMode field decides which inputs are checked, and the loading
 * flag blocks a second code or password request while one is pending.
 */
package com.ixneren.android.iweekly.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.ixneren.android.iweekly.MyApplication
import com.ixneren.android.iweekly.R
import com.ixneren.android.iweekly.base.BaseActivity
import com.ixneren.android.iweekly.base.BaseViewModel
import com.ixneren.android.iweekly.bean.Articletag
import com.ixneren.android.iweekly.bean.FavArticleList
import com.ixneren.android.iweekly.bean.LoginResponse
import com.ixneren.android.iweekly.common.ext.showToast
import com.ixneren.android.iweekly.common.model.LoginUser
import com.ixneren.android.iweekly.net.apiService
import com.ixneren.android.iweekly.net.iweeklyBuyUrlApiService
import com.ixneren.android.iweekly.net.iweeklyUrlApiService

import com.ixneren.android.iweekly.analytics.Analytics
import com.ixneren.android.iweekly.auth.ThirdPartyAuth
import com.ixneren.android.iweekly.cache.DataCleaner
import com.ixneren.android.iweekly.http.HttpClient
import com.ixneren.android.iweekly.httpcallback.OnHttpCallback
import com.ixneren.android.iweekly.httpmodel.HttpResponse
import com.ixneren.android.iweekly.account.AccountManager
import com.ixneren.android.iweekly.config.ApiConfig
import com.ixneren.android.iweekly.common.UserManager
import com.ixneren.android.iweekly.navigation.ArticleNavigator
import cn.com.obrafen.util.ActivityStack
import com.ixneren.android.iweekly.util.ApiParamHelper
import com.ixneren.android.iweekly.util.ActivityLauncher
import com.ixneren.android.iweekly.utils.LogUtil
import com.ixneren.android.iweekly.util.PreferenceStore
import com.ixneren.android.iweekly.util.ResponseCipher
import com.ixneren.android.iweekly.utils.ShareUtil

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Handles every clickable control itself as the View.OnClickListener, so onClick dispatches on
 * view id instead of each view getting its own lambda.
 */
class LoginActivity : BaseActivity<BaseViewModel>(), View.OnClickListener {

    /**
     * Passed to ApiParamHelper.checkInput on every input check; it stays null until initViews
     * loads it.
     */
    private var shakeAnimation: Animation? = null
    private var loginMode = 1 // 1=验证码登录, 2=密码登录
    /**
     * False for the whole 60-second countdown so that repeated taps on the get-code button send no
     * new request; only onFinish sets it back to true.
     */
    private var canSendCode = true
    /**
     * Kept in a field so onDestroy can cancel it; otherwise onTick would keep writing to views of
     * a destroyed activity.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set to true by loginWithVerifyCode and loginWithPassword before the request is sent and
     * cleared in both callbacks; the third-party paths neither check nor set it.
     */
    var loading = false

    // 标签列表
    val recommendTags = ArrayList<Articletag>()
    val subscribedTags = ArrayList<Articletag>()
    val hotTags = ArrayList<Articletag>()
    val otherTags = ArrayList<Articletag>()

    override fun getLayoutId(): Int = R.layout.activity_login

    override fun initViews(savedInstanceState: Bundle?) {
        // Loaded before any listener is attached, so a login click can never pass a null animation
        // to checkInput.
        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake)

        // 绑定点击事件
        findViewById<ImageButton>(R.id.iv_back).setOnClickListener(this)
        findViewById<TextView>(R.id.phone_login).setOnClickListener(this)
        findViewById<TextView>(R.id.account_login).setOnClickListener(this)
        findViewById<TextView>(R.id.login_btn_login).setOnClickListener(this)
        findViewById<TextView>(R.id.login_verify_get).setOnClickListener(this)
        findViewById<TextView>(R.id.login_registers).setOnClickListener(this)
        findViewById<TextView>(R.id.login_forget_pwd).setOnClickListener(this)
        findViewById<ImageView>(R.id.login_btn_weixin_login).setOnClickListener(this)
        findViewById<ImageView>(R.id.login_btn_sina_login).setOnClickListener(this)
        findViewById<ImageView>(R.id.login_btn_qq_login).setOnClickListener(this)

        // 设置协议文本
        setupAgreementText()

        Analytics.trackLogin()

        // Starts each time the screen is created, without waiting for a click. On success it posts
        // the returned token with logintype 9 to the same verifyCodeLogin endpoint that the code
        // login uses, with auth_code sent empty.
        ThirdPartyAuth.authorize(this, object : ThirdPartyAuth.AuthCallback {
            override fun onSuccess(loginToken: String?) {
                // The loading indicator starts only once a token arrives, so the failure branch
                // below has no indicator to hide.
                showLoading()
                val params = JSONObject()
                params.put("loginToken", loginToken)
                params.put("logintype", 9)
                params.put("appid", "20")
                params.put("type", "android")
                params.put("auth_code", "")
                val jsonStr = params.toString()
                apiService.verifyCodeLogin("2", jsonStr)
                    .enqueue(object : Callback<ResponseBody> {
                        // A network failure only hides the indicator; no message is shown.
                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                            hideLoading()
                        }

                        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                            hideLoading()
                            try {
                                if (response.isSuccessful && response.body() != null) {
                                    // The body string can be read only once, so it is parsed
                                    // straight into LoginResponse here.
                                    val responseBean = GsonBuilder().create().fromJson(response.body()!!.string(), LoginResponse::class.java)
                                    if (responseBean != null) {
                                        // error.no 0 means success; any other value shows the
                                        // server's desc text. A reply that is unsuccessful or has
                                        // no body shows nothing at all.
                                        if (responseBean.error.no == 0) {
                                            forwardLoginResponse(responseBean)
                                        } else {
                                            responseBean.error.desc.showToast(this@LoginActivity)
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    })
            }

            override fun onFailure(code: Int, msg: String?) {
                "授权登录失败".showToast(this@LoginActivity)
            }
        })
    }

    override fun initData() {}

    override fun onDestroy() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch, so nothing happens.
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }

            R.id.phone_login -> {
                // 切换到验证码登录
                findViewById<View>(R.id.view1).visibility = View.GONE
                findViewById<View>(R.id.view2).visibility = View.VISIBLE
                findViewById<View>(R.id.view3).visibility = View.VISIBLE
                findViewById<View>(R.id.view4).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.relativelayout_identifying_code).visibility = View.VISIBLE
                // INVISIBLE, unlike the GONE used for view1 to view4, keeps the password row's
                // space, so the layout does not shift when the mode changes.
                findViewById<RelativeLayout>(R.id.relativelayout_password).visibility = View.INVISIBLE
                findViewById<TextView>(R.id.login_account).setHint(R.string.tv_phone)
                // Read by the login button branch to choose which fields to check and which
                // request to send.
                loginMode = 1
            }

            R.id.account_login -> {
                // 切换到密码登录
                findViewById<View>(R.id.view1).visibility = View.VISIBLE
                findViewById<View>(R.id.view2).visibility = View.GONE
                findViewById<View>(R.id.view3).visibility = View.GONE
                findViewById<View>(R.id.view4).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.relativelayout_identifying_code).visibility = View.INVISIBLE
                findViewById<RelativeLayout>(R.id.relativelayout_password).visibility = View.VISIBLE
                findViewById<TextView>(R.id.login_account).setHint(R.string.tv_phoneoremail)
                loginMode = 2
            }

            R.id.login_btn_login -> {
                // Both login modes stop here unless the agreement box is ticked; thirdPartyLogin
                // repeats the same check for the platform buttons.
                if (!findViewById<CheckBox>(R.id.login_checkbox).isChecked) {
                    "请阅读并同意iWeekly的用户协议和隐私声明".showToast(this@LoginActivity)
                    return
                }
                if (loginMode == 1) {
                    // 验证码登录
                    val account = findViewById<EditText>(R.id.login_account).text.toString()
                    val accountView = findViewById<EditText>(R.id.login_account)
                    // The account is checked first, and each failed check returns at once, so
                    // later fields are not checked until the earlier ones pass.
                    if (!ApiParamHelper.checkInput(account, accountView, shakeAnimation)) return

                    val code = findViewById<EditText>(R.id.login_identifying_code).text.toString()
                    val codeView = findViewById<EditText>(R.id.login_identifying_code)
                    // Only non-empty-style input checking happens here; the code itself is checked
                    // by the server in loginWithVerifyCode.
                    if (!ApiParamHelper.checkInput(code, codeView, shakeAnimation)) return

                    loginWithVerifyCode()
                } else if (loginMode == 2) {
                    // 密码登录
                    val account = findViewById<EditText>(R.id.login_account).text.toString()
                    val accountView = findViewById<EditText>(R.id.login_account)
                    // Same order as the code mode: account first, then password, and each failure
                    // ends the click.
                    if (!ApiParamHelper.checkInput(account, accountView, shakeAnimation)) return

                    val password = findViewById<EditText>(R.id.login_password).text.toString()
                    val passwordView = findViewById<EditText>(R.id.login_password)
                    if (!ApiParamHelper.checkInput(password, passwordView, shakeAnimation)) return

                    loginWithPassword()
                }
            }

            R.id.login_verify_get -> {
                val account = findViewById<EditText>(R.id.login_account).text.toString()
                // Only the phone format is checked here; the canSendCode guard inside
                // startCountdown handles taps made during the countdown.
                if (ApiParamHelper.isValidPhone(account)) {
                    startCountdown()
                } else {
                    "请输入正确的手机号".showToast(this)
                }
            }

            R.id.login_registers -> {
                ActivityLauncher.start(this, RegisterActivity::class.java)
            }

            R.id.login_forget_pwd -> {
                ActivityLauncher.start(this, ForgetPwdActivity::class.java)
            }

            R.id.login_btn_weixin_login -> {
                // Indices into ShareUtil.platformNames; thirdPartyLogin later picks the logintype
                // by matching the name string, not by this index.
                val platformName = ShareUtil.platformNames[1]
                thirdPartyLogin(platformName)
            }

            R.id.login_btn_sina_login -> {
                val platformName = ShareUtil.platformNames[0]
                thirdPartyLogin(platformName)
            }

            R.id.login_btn_qq_login -> {
                val platformName = ShareUtil.platformNames[4]
                thirdPartyLogin(platformName)
            }
        }
    }

    /**
     * Colours, underlines and makes clickable two fixed ranges of the layout text: characters 16
     * to 19 and 23 to 26, because setSpan ends are exclusive. If the string resource changes,
     * these offsets must move with it. Text shorter than 27 characters makes setSpan throw
     * IndexOutOfBoundsException.
     */
    fun setupAgreementText() {
        val tv = findViewById<TextView>(R.id.login_agreement_tv)
        val builder = SpannableStringBuilder(tv.text)
        builder.setSpan(
            ForegroundColorSpan(Color.parseColor("#4582D7")),
            16, 20, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        builder.setSpan(
            ForegroundColorSpan(Color.parseColor("#4582D7")),
            23, 27, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        builder.setSpan(
            UnderlineSpan(),
            16, 20, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        builder.setSpan(
            UnderlineSpan(),
            23, 27, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        builder.setSpan(
            UserAgreementSpan(),
            16, 20, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        builder.setSpan(
            PrivacyPolicySpan(),
            23, 27, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // Without LinkMovementMethod the TextView does not pass taps to ClickableSpan, so neither
        // link would open.
        tv.movementMethod = LinkMovementMethod.getInstance()
        tv.text = builder
        // Sets the background drawn behind a link while it is pressed.
        tv.highlightColor = Color.parseColor("#ffffff")
    }

    /**
     * The empty updateDrawState stops ClickableSpan from applying its default link colour and
     * underline; both come from the separate spans set in setupAgreementText.
     */
    inner class UserAgreementSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            ArticleNavigator.openWebPage(this@LoginActivity, ApiConfig.agreementUrl, "用户协议")
        }
        override fun updateDrawState(ds: TextPaint) {}
    }

    inner class PrivacyPolicySpan : ClickableSpan() {
        override fun onClick(widget: View) {
            ArticleNavigator.openWebPage(this@LoginActivity, ApiConfig.privacyUrl, "隐私政策")
        }
        override fun updateDrawState(ds: TextPaint) {}
    }

    /**
     * Starts the resend countdown before sending the code request. If the request fails, the
     * button stays locked for the full minute anyway.
     */
    private fun startCountdown() {
        if (!canSendCode) return
        canSendCode = false
        // Runs for 60000 ms in total with a tick every 1000 ms.
        countDownTimer = object : CountDownTimer(60000, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                // Integer division drops the remainder; for example, 45300 ms left shows as 45
                // followed by the resend text.
                findViewById<TextView>(R.id.login_verify_get).text =
                    "${millisUntilFinished / 1000}s重新获取"
            }

            override fun onFinish() {
                findViewById<TextView>(R.id.login_verify_get).setText(R.string.get_verify_code)
                canSendCode = true
            }
        }.start()

        // 发送验证码请求
        try {
            // The phone is read again from the field, so it is the same text that onClick just
            // validated.
            val body = JSONObject().apply {
                ApiParamHelper.put(this, "appid", "20")
                ApiParamHelper.put(this, "phone", findViewById<EditText>(R.id.login_account).text.toString())
                ApiParamHelper.put(this, "zone", "0086")
                // Sends the current time in milliseconds as a decimal string.
                ApiParamHelper.put(this, "time", System.currentTimeMillis().toString())
                ApiParamHelper.put(this, "type", "2")
                ApiParamHelper.put(this, "from", "2")
            }
            // The whole JSON body is encrypted with ResponseCipher and sent as the single payload
            // of HttpClient.request.
            val encrypted = ResponseCipher.encrypt("YOUR_KEY", body.toString())
            val update = HttpClient.create(ApiConfig.baseUrl)
            update.request(encrypted).enqueue(object : OnHttpCallback {
                override fun onResponse(response: HttpResponse<String>?) {
                    // A null response returns quietly, with no toast and no change to the
                    // countdown.
                    if (response == null) return
                    try {
                        if (response.isSuccessful && response.body() != null) {
                            val json = JSONObject(response.body().toString())
                            // Success here is a top-level "no" field equal to "0", unlike the
                            // login replies, which are parsed into LoginResponse.error.no.
                            if (json.optString("no") == "0") {
                                "验证码获取成功".showToast(this@LoginActivity)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the phone number as both username and openid, with logintype "5".
     */
    fun loginWithVerifyCode() {
        // Returns while an earlier code or password request is still pending.
        if (loading) return
        loading = true
        showLoading()
        val json = JSONObject()
        json.put("username", findViewById<EditText>(R.id.login_account).text.toString())
        json.put("code", findViewById<EditText>(R.id.login_identifying_code).text.toString())
        json.put("logintype", "5")
        json.put("openid", findViewById<EditText>(R.id.login_account).text.toString())
        json.put("appid", "20")

        apiService.verifyCodeLogin("2", json.toString())
            .enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    loading = false
                    hideLoading()
                }

                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    try {
                        // The flag and the indicator are cleared before parsing, so a parse
                        // exception still leaves the button usable.
                        loading = false
                        hideLoading()
                        if (response.isSuccessful && response.body() != null) {
                            val loginResponse = GsonBuilder().create().fromJson(response.body()!!.string(), LoginResponse::class.java)
                            if (loginResponse != null) {
                                if (loginResponse.error.no == 0) {
                                    forwardLoginResponse(loginResponse)
                                } else {
                                    loginResponse.error.desc.showToast(this@LoginActivity)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Posts the account and the password to emailLogin; the reply is handled exactly like the code
     * login.
     */
    fun loginWithPassword() {
        if (loading) return
        loading = true
        showLoading()
        val json = JSONObject()
        json.put("username", findViewById<EditText>(R.id.login_account).text.toString())
        json.put("password", findViewById<EditText>(R.id.login_password).text.toString())
        json.put("appid", "20")

        apiService.emailLogin("2", json.toString())
            .enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    loading = false
                    hideLoading()
                }

                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    try {
                        loading = false
                        hideLoading()
                        if (response.isSuccessful && response.body() != null) {
                            val loginResponse = GsonBuilder().create().fromJson(response.body()!!.string(), LoginResponse::class.java)
                            if (loginResponse != null) {
                                if (loginResponse.error.no == 0) {
                                    forwardLoginResponse(loginResponse)
                                } else {
                                    loginResponse.error.desc.showToast(this@LoginActivity)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Turns a successful login into local state. The user is saved first, so UserManager already
     * returns the new uid when the favourites upload reads it below.
     */
    fun forwardLoginResponse(loginResultVO: LoginResponse) {
        val user = LoginUser()
        user.uid = loginResultVO.uid
        user.avatar = loginResultVO.avatar
        user.token = loginResultVO.token
        user.phone = loginResultVO.phone
        user.nickName = loginResultVO.nickname

        UserManager.getInstance().saveUser(user)
        "登录成功".showToast(this)
        // Both calls receive the uid of the user who just logged in.
        DataCleaner.clearForUser(user.uid)
        AccountManager.bindAccount(this, user.uid)

        // Broadcasts an implicit intent with the action "reset" and the extra flag "reset".
        val intent = Intent("reset")
        intent.putExtra("flag", "reset")
        sendBroadcast(intent)

        // Enqueued at this point; its callback runs later, after finishAll below has already been
        // called.
        fetchUserPermission()

        // 同步本地收藏文章
        val gson = Gson()
        // Local favourites are kept as a FavArticleList JSON string under "favAudioArticle"; if
        // nothing usable is stored, the null check below falls back to an empty list.
        val favJson = PreferenceStore.get("favAudioArticle", "").toString()
        var favList = gson.fromJson(favJson, FavArticleList::class.java)
        if (favList == null) {
            favList = FavArticleList()
        }
        // The upload is sent only when at least one favourite is stored.
        if (favList.list.isNotEmpty()) {
            val articleMap = ArrayList<String>()
            val sb = StringBuilder()
            favList.list.forEach { article ->
                articleMap.add(article.articleid)
                sb.append(article.articleid).append(",")
            }
            // The loop leaves a trailing comma, which is cut off here; for example, ids a1 and b2
            // build "a1,b2," and are sent as "a1,b2".
            var articles = sb.toString()
            if (articles.isNotEmpty()) {
                articles = articles.substring(0, articles.length - 1)
            }
            val uid = UserManager.getInstance().uid
            iweeklyUrlApiService.addCollectArticle(uid, articles)
                .enqueue(object : Callback<ResponseBody> {
                    // The upload's result is ignored in both callbacks.
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {}
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        try {
                            if (response.isSuccessful) {
                                response.body()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        }
        // Runs right after the requests above are enqueued, before any of their callbacks.
        ActivityStack.getInstance().finishAll()
    }

    /**
     * Asks the purchase API for the user's permissions, reading uid and token from
     * PreferenceStore, and stores the returned data through UserManager.saveUserInfo.
     */
    fun fetchUserPermission() {
        val params = HashMap<String, String?>()
        params["appid"] = "20"
        params["uid"] = PreferenceStore.get("uid", "").toString()
        params["usertoken"] = PreferenceStore.get("token", "").toString()
        params["toid"] = ""
        showLoading()
        val jsonBody = buildJsonBody(params)
        val channel = MyApplication.CHANNEL
        iweeklyBuyUrlApiService.getUserPermission(
            "2",
            "1", channel, ApiParamHelper.getDeviceId(this), jsonBody
        ).enqueue(object : Callback<ResponseBody> {
            // On a network failure the screen closes without permission data.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                hideLoading()
                finish()
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                hideLoading()
                try {
                    if (response.isSuccessful && response.body() != null) {
                        val data = response.body()!!.string()
                        val token = PreferenceStore.get("token", "").toString()
                        // The decryption key is the last eight characters of the stored token; for
                        // a 20-character token these are indices 12 to 19. A token shorter than
                        // eight characters throws, and the catch below finishes the screen.
                        val key = token.substring(token.length - 8, token.length)
                        val originJson = ResponseCipher.decrypt(key, data)
                        val jsonObject = JSONObject(originJson)
                        val error = jsonObject.optJSONObject("error")
                        // If "error" is missing, optJSONObject returns null and the call throws;
                        // the catch closes the screen.
                        if (error.optString("no") == "0") {
                            val dataJson = jsonObject.optJSONObject("data")
                            // Permission data is saved only when error.no is "0".
                            UserManager.getInstance().saveUserInfo(dataJson)
                            finish()
                        }
                        // finish() sets isFinishing, so this second call runs only when the
                        // success branch did not already finish. The screen therefore closes for
                        // any decryptable reply, but stays open when the response is unsuccessful
                        // or has no body.
                        if (!isFinishing) {
                            finish()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    finish()
                }
            }
        })
    }

    /**
     * Requires the agreement box to be ticked, then asks ShareUtil to authorize the named
     * platform. Only a completed authorization with action 8 and platform data goes on to the
     * server login.
     */
    fun thirdPartyLogin(platformName: String) {
        if (!findViewById<CheckBox>(R.id.login_checkbox).isChecked) {
            "请阅读并同意iWeekly的用户协议和隐私声明".showToast(this@LoginActivity)
            return
        }
        showLoading()
        ShareUtil.authorize(platformName, object : PlatformActionListener {
            override fun onComplete(platform: Platform?, action: Int, map: HashMap<String, Any>?) {
                // Only action code 8 with platform data leads to the server login; otherwise the
                // loading indicator is hidden.
                if (action != 8 || platform?.db == null) hideLoading()
                if (action == 8) {
                    val db = platform?.db
                    val json = JSONObject()
                    if (db != null) {
                        json.put("username", db.userName)
                        // The logintype is set only when the name equals one of these three
                        // strings; any other name is sent without a logintype.
                        when (platformName) {
                            "SinaWeibo" -> json.put("logintype", "1")
                            "QQ" -> json.put("logintype", "2")
                            "Wechat" -> json.put("logintype", "3")
                        }
                        // The platform token fills both sinaid and openid, whatever the platform.
                        json.put("sinaid", db.token)
                        json.put("openid", db.token)
                        json.put("appid", "20")
                        json.put("avatar", db.userIcon)
                        // deviceid is always sent empty from this path.
                        json.put("deviceid", "")
                        json.put("nickname", db.userName)
                        apiService.verifyCodeLogin("2", json.toString())
                            .enqueue(object : Callback<ResponseBody> {
                                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                                    hideLoading()
                                }

                                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                                    // Unlike the code and password paths, this path does not check
                                    // or clear the loading flag.
                                    hideLoading()
                                    try {
                                        if (response.isSuccessful && response.body() != null) {
                                            val loginResponse = GsonBuilder().create().fromJson(response.body()!!.string(), LoginResponse::class.java)
                                            if (loginResponse != null) {
                                                if (loginResponse.error.no == 0) {
                                                    forwardLoginResponse(loginResponse)
                                                } else {
                                                    loginResponse.error.desc.showToast(this@LoginActivity)
                                                }
                                            }
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            })
                    }
                    platform?.db?.exportData()
                    // Logs the listener's map for every action 8, whether or not the platform had
                    // data.
                    LogUtil.log(map.toString())
                }
            }

            // Cancelling shows a toast and hides the indicator that was started before
            // authorization.
            override fun onCancel(platform: Platform?, action: Int) {
                "取消授权".showToast(this@LoginActivity)
                hideLoading()
            }

            // An authorization error is only logged; the user sees no message beyond the indicator
            // closing.
            override fun onError(platform: Platform?, action: Int, e: Throwable?) {
                LogUtil.log(e.toString())
                hideLoading()
            }
        })
    }
}
