/*
 * Runs the registration screen: a phone field, an SMS code field whose send button starts a
 * 60-second cooldown, a password field, an agreement checkbox, and a text with two tappable links.
 * Clicks go through onClick. It checks input in a fixed order before calling submitRegister, and
 * its code button calls sendVerifyCode, which sends an encrypted parameter object through
 * HttpClient. The canSendCode flag and countDownTimer are shared by sendVerifyCode, the timer's
 * callbacks and onDestroy. submitRegister posts a JSON body through apiService and closes the
 * screen only when the parsed error number is 0.
 */
package com.ixneren.android.iweekly.ui.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.Spanned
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
import android.widget.TextView

import com.google.gson.GsonBuilder
import com.ixneren.android.iweekly.R
import com.ixneren.android.iweekly.base.BaseActivity
import com.ixneren.android.iweekly.base.BaseViewModel
import com.ixneren.android.iweekly.bean.LoginResponse
import com.ixneren.android.iweekly.common.ext.showToast
import com.ixneren.android.iweekly.net.apiService

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Response

import com.ixneren.android.iweekly.http.HttpClient
import com.ixneren.android.iweekly.httpmodel.HttpResponse
import com.ixneren.android.iweekly.httprequest.CallWrapper
import com.ixneren.android.iweekly.util.ApiParamHelper
import com.ixneren.android.iweekly.util.ResponseCipher
import com.ixneren.android.iweekly.resources.AppIds
import com.ixneren.android.iweekly.config.ApiConfig
import com.ixneren.android.iweekly.navigation.ArticleNavigator
import com.ixneren.android.iweekly.httpcallback.OnHttpCallback

class RegisterActivity : BaseActivity<BaseViewModel>(), View.OnClickListener {

    /**
     * Loaded in initViews and handed to ApiParamHelper.checkInput with each field; it stays null
     * if initViews has not run.
     */
    private var shakeAnimation: Animation? = null
    /**
     * Blocks a second code request while the cooldown runs. sendVerifyCode sets it to false as
     * soon as it proceeds, and only the timer's onFinish sets it back to true.
     */
    private var canSendCode = true
    /**
     * Kept so that onDestroy can cancel the running cooldown, which stops further onTick and
     * onFinish calls that write to this activity's views.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun getLayoutId(): Int = R.layout.activity_register

    override fun initViews(savedInstanceState: Bundle?) {
        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake)
        findViewById<TextView>(AppIds.ResourceIds.register_verify_get).setOnClickListener(this)
        findViewById<TextView>(AppIds.ResourceIds.tv_register).setOnClickListener(this)
        findViewById<ImageButton>(AppIds.ResourceIds.iv_back).setOnClickListener(this)
        setupAgreementLinks()
    }

    override fun initData() {}

    override fun onDestroy() {
        // After cancel, onFinish never runs, so canSendCode stays false; the activity is being
        // destroyed anyway.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches none of the branches below, so the click is
        // ignored.
        val id = v?.id
        when {
            id == R.id.iv_back -> finish()
            // Only the phone format is checked before a code is sent; the code and password fields
            // play no part here.
            id != null && id == R.id.register_verify_get -> {
                val phone = findViewById<EditText>(AppIds.ResourceIds.register_account)
                    .text.toString()
                if (ApiParamHelper.isValidPhone(phone)) {
                    sendVerifyCode()
                } else {
                    "请输入正确的手机号".showToast(this)
                }
            }
            // The checks run in this order and stop at the first failure: agreement checkbox, then
            // checkInput on phone, code and password (each given its field and the shake
            // animation), then phone format, then password length.
            id != null && id == R.id.tv_register -> {
                if (!findViewById<CheckBox>(AppIds.ResourceIds.register_checkbox).isChecked) {
                    "请阅读并同意iWeekly的用户协议和隐私声明".showToast(this)
                    return
                }
                val phone = findViewById<EditText>(AppIds.ResourceIds.register_account).text.toString()
                // checkInput decides how to react to a bad value; a false return only stops
                // registration here.
                if (!ApiParamHelper.checkInput(phone, findViewById(AppIds.ResourceIds.register_account), shakeAnimation)) {
                    return
                }
                val code = findViewById<EditText>(AppIds.ResourceIds.register_verify).text.toString()
                if (!ApiParamHelper.checkInput(code, findViewById(AppIds.ResourceIds.register_verify), shakeAnimation)) {
                    return
                }
                val pwd = findViewById<EditText>(AppIds.ResourceIds.register_password).text.toString()
                if (!ApiParamHelper.checkInput(pwd, findViewById(AppIds.ResourceIds.register_password), shakeAnimation)) {
                    return
                }
                if (!ApiParamHelper.isValidPhone(findViewById<EditText>(AppIds.ResourceIds.register_account).text.toString())) {
                    "请输入正确的手机号".showToast(this)
                    return
                }
                val pwdLen = findViewById<EditText>(AppIds.ResourceIds.register_password).text.length
                // The range is inclusive: a 3-character password is rejected, 4 and 16 are
                // accepted, and 17 is rejected.
                if (pwdLen !in 4..16) {
                    "密码长度应该在4-16个字符之间".showToast(this)
                    return
                }
                submitRegister()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun sendVerifyCode() {
        // Taps during the cooldown are ignored without any message.
        if (!canSendCode) return
        canSendCode = false
        // The cooldown starts before the request is sent and does not depend on its result, so a
        // failed request still locks the button for 60 seconds.
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Shows whole seconds left through integer division: 45,300 ms left gives 45
                // followed by the re-request label.
                findViewById<TextView>(AppIds.ResourceIds.register_verify_get).text = "${millisUntilFinished / 1000}s重新获取"
            }
            override fun onFinish() {
                findViewById<TextView>(AppIds.ResourceIds.register_verify_get).setText(R.string.get_verify_code)
                canSendCode = true
            }
        }.start()

        // The time field is the current epoch milliseconds as a string. Any exception while
        // building, encrypting or sending is only printed, and the cooldown that has already
        // started keeps running.
        val params = JSONObject()
        try {
            ApiParamHelper.put(params, "appid", "20")
            ApiParamHelper.put(params, "phone", findViewById<EditText>(AppIds.ResourceIds.register_account).text.toString())
            ApiParamHelper.put(params, "zone", "0086")
            ApiParamHelper.put(params, "time", "" + System.currentTimeMillis())
            ApiParamHelper.put(params, "type", "1")
            ApiParamHelper.put(params, "from", "2")
            // The request parameters are sent encrypted
            val encrypted = ResponseCipher.encrypt("YOUR_KEY", params.toString())
            HttpClient.create(ApiConfig.verifyCodeUrl).request(encrypted)
                .enqueue(object : OnHttpCallback {
                    override fun onResponse(response: HttpResponse<String>?) {
                        // A missing response, an unsuccessful one, or a JSON "no" other than "0"
                        // shows nothing; only the success case shows a toast.
                        if (response == null) return
                        try {
                            if (response.isSuccessful && response.body() != null) {
                                // If the body cannot be parsed as JSON, the exception is caught
                                // below and only printed.
                                val json = JSONObject(response.body().toString())
                                if (json.optString("no") == "0") {
                                    "验证码获取成功".showToast(this@RegisterActivity)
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
     * Sends the account field as both username and phone, with an empty nick. The values are read
     * again from the fields here, so they are the ones onClick has just checked.
     */
    fun submitRegister() {
        val body = JSONObject().apply {
            put("username", findViewById<EditText>(AppIds.ResourceIds.register_account).text.toString())
            put("password", findViewById<EditText>(AppIds.ResourceIds.register_password).text.toString())
            put("appid", "20")
            put("code", findViewById<EditText>(AppIds.ResourceIds.register_verify).text.toString())
            put("phone", findViewById<EditText>(AppIds.ResourceIds.register_account).text.toString())
            put("nick", "")
        }.toString()

        apiService.doRegister("2", body).enqueue(object : retrofit2.Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    // On error code 0 the screen closes. Otherwise the server's desc is shown. A
                    // null parse result shows nothing; a network failure (onFailure) shows a toast.
                    if (response.isSuccessful && response.body() != null) {
                        // string() reads the response stream once; a malformed body makes Gson
                        // throw, and the catch below prints it without showing any toast.
                        val result = GsonBuilder().create()
                            .fromJson(response.body()!!.string(), LoginResponse::class.java)
                        if (result != null) {
                            if (result.error.no == 0) {
                                "注册成功".showToast(this@RegisterActivity)
                                // Closes this screen only after a successful registration; on
                                // failure the user stays on the form.
                                finish()
                            } else {
                                result.error.desc.showToast(this@RegisterActivity)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                "注册失败，请检查网络".showToast(this@RegisterActivity)
            }
        })
    }

    private fun setupAgreementLinks() {
        val tv = findViewById<TextView>(AppIds.ResourceIds.login_agreement_tv)
        val spanned = SpannableStringBuilder(tv.text)
        // The offsets 16–20 and 23–27 are end-exclusive character positions in the text set by the
        // layout, four characters each, and each range gets a colour, an underline and a click
        // span. If the text is shorter than 27 characters, setSpan throws because
        // SpannableStringBuilder checks bounds.
        spanned.setSpan(ForegroundColorSpan(Color.parseColor("#4582D7")), 16, 20, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        spanned.setSpan(ForegroundColorSpan(Color.parseColor("#4582D7")), 23, 27, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        spanned.setSpan(UnderlineSpan(), 16, 20, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        spanned.setSpan(UnderlineSpan(), 23, 27, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        spanned.setSpan(UserAgreementSpan(), 16, 20, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        spanned.setSpan(PrivacyPolicySpan(), 23, 27, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        // Without LinkMovementMethod the TextView does not route touches to the ClickableSpans, so
        // the links would not react.
        tv.movementMethod = LinkMovementMethod.getInstance()
        tv.text = spanned
        // Sets the background flash of a pressed span to white.
        tv.highlightColor = Color.parseColor("#ffffff")
    }

    inner class UserAgreementSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            // Opens the agreement URL from ApiConfig through ArticleNavigator, with the given page
            // title.
            ArticleNavigator.openWebPage(this@RegisterActivity, ApiConfig.agreementUrl, "用户协议")
        }
        /**
         * Left empty, so ClickableSpan's default link colour and underline are not applied and the
         * look comes only from the spans set in setupAgreementLinks.
         */
        override fun updateDrawState(paint: TextPaint) {}
    }

    inner class PrivacyPolicySpan : ClickableSpan() {
        override fun onClick(widget: View) {
            ArticleNavigator.openWebPage(this@RegisterActivity, ApiConfig.privacyUrl, "隐私政策")
        }
        /**
         * Left empty for the same reason as in UserAgreementSpan.
         */
        override fun updateDrawState(paint: TextPaint) {}
    }
}
