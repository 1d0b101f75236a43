/*
 * Binds a phone number or an email address to the logged-in account, with the mode taken from the
 * "type" intent extra in initViews (1 means phone, anything else means email). initViews seeds the
 * shared params object with uid, token and appid and sets up the form. onClick checks the input
 * and calls bindAccount, which adds the mode's fields and posts them through doBind. In phone mode
 * the verify button runs startCountdown, which blocks repeat requests for 60 seconds and sends an
 * encrypted request for a verification code. A successful bind finishes the activity with the
 * entered text as its result.
 */
package com.ixneren.android.iweekly.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputType
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.ixneren.android.iweekly.R
import com.ixneren.android.iweekly.base.BaseActivity
import com.ixneren.android.iweekly.base.BaseViewModel
import com.ixneren.android.iweekly.common.ext.showToast
import com.ixneren.android.iweekly.net.getApiService
import com.ixneren.android.iweekly.util.ActivityLauncher
import com.ixneren.android.iweekly.util.ApiParamHelper
import com.ixneren.android.iweekly.util.PreferenceStore
import com.ixneren.android.iweekly.util.ResponseCipher
import com.ixneren.android.iweekly.httpmodel.HttpResponse
import com.ixneren.android.iweekly.httpcallback.OnHttpCallback
import com.ixneren.android.iweekly.http.HttpClient
import com.ixneren.android.iweekly.config.ApiConfig
import kotlinx.android.synthetic.main.activity_band_detail.*
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BandDetailActivity : BaseActivity<BaseViewModel>(), View.OnClickListener {
    /**
     * Request body shared by initViews and bindAccount; put replaces an existing key, so a
     * repeated bind attempt overwrites the previous phone, code or email values while uid, token
     * and appid stay.
     */
    val params = JSONObject()
    var shakeAnimation: Animation? = null
    /**
     * 1 selects phone binding; any other value, including the default 0 when the extra is absent,
     * selects email binding.
     */
    var type = 0
    /**
     * Stays false from the start of a countdown until the timer's onFinish, so a second tap within
     * 60 seconds neither restarts the timer nor sends another code request.
     */
    private var canGetVerify = true
    private var countDownTimer: CountDownTimer? = null
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_back -> finish()
            R.id.forget_get_verify ->
                if (ApiParamHelper.isValidPhone(forget_phone.text.toString())) {
                    startCountdown()
                } else
                    "请输入正确的手机号".showToast(this)
            R.id.forget_phone_clear ->
                forget_phone.setText("")
            // Phone mode requires both the number and the code to pass checkInput; email mode
            // checks only forget_phone, which holds the email address in that mode.
            R.id.forget_complete ->
                if (type == 1) {
                    if (ApiParamHelper.checkInput(forget_phone.text.toString(), forget_phone, shakeAnimation) && ApiParamHelper.checkInput(forget_verify_edit.text.toString(), forget_verify_edit, shakeAnimation))
                        bindAccount("phone")
                } else if (ApiParamHelper.checkInput(forget_phone.text.toString(), forget_phone, shakeAnimation))
                    bindAccount("email")
        }
    }

    /**
     * This parameter shadows the type field; it only picks which keys are added, and in email mode
     * the same text is sent as both username and email.
     */
    private fun bindAccount(type: String) {
        if (type == "phone") {
            params.put("phone", forget_phone.text.toString())
            params.put("bindtype", "phone")
            params.put("code", forget_verify_edit.text.toString())
        } else if (type == "email") {
            params.put("username", forget_phone.text.toString())
            params.put("bindtype", "email")
            params.put("email", forget_phone.text.toString())
        }
        // The body is the whole params object serialized to a JSON string.
        getApiService().doBind("2", params.toString())
                .enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        try {
                            if (response.isSuccessful && response.body() != null) {
                                val data = response.body()!!.string()
                                val json = JSONObject(data)
                                val error = json.optJSONObject("error")
                                when {
                                    // Success is signalled by error.no equal to "0"; any other
                                    // value shows the server's error.desc text.
                                    error.optString("no") == "0" -> {
                                        if (this@BandDetailActivity.type == 1)
                                            "绑定成功".showToast(this@BandDetailActivity)
                                        else
                                            "邮件已发送,请前往邮箱绑定".showToast(this@BandDetailActivity)
                                        // The entered text is returned under the key "phone" in
                                        // both modes, so in email mode the result holds the email
                                        // address.
                                        ActivityLauncher.finishWithResult(this@BandDetailActivity, "phone" to forget_phone.text.toString())
                                    }
                                    else -> error.optString("desc").showToast(this@BandDetailActivity)
                                }
                            }
                        } catch (e: Exception) {
                            // Parse errors are printed and swallowed, and a non-successful HTTP
                            // response shows no message at all.
                            e.printStackTrace()
                        }
                    }

                    // Only transport failures reach here; server-side errors arrive through
                    // onResponse.
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        "网络异常,请稍后重试".showToast(this@BandDetailActivity)
                    }
                })
    }

    override fun getLayoutId(): Int = R.layout.activity_band_detail

    override fun initData() {

    }

    override fun onDestroy() {
        // Cancelling keeps onTick and onFinish from writing to views after the activity is gone.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake)
        params.put("uid", PreferenceStore.getString("uid", ""))
        params.put("token", PreferenceStore.getString("token", ""))
        params.put("appid", "20")
        // Read before the branch below and stored, so the layout set here and the checks in
        // onClick use the same mode.
        type = intent.getIntExtra("type", 0)
        if (type == 1) {
            tv_title.text = "绑定手机号"
            forget_phone.setHint(R.string.phone_number)
            forget_phone.inputType = InputType.TYPE_CLASS_PHONE
        } else {
            tv_title.text = "绑定邮箱"
            forget_phone.hint = "email"
            band_email_tiele.visibility = View.GONE
            // Email binding needs no verification code, so the code row is hidden.
            layout_verify.visibility = View.GONE
        }
        iv_back.setOnClickListener(this)
        forget_complete.setOnClickListener(this)
        forget_get_verify.setOnClickListener(this)
        forget_phone_clear.setOnClickListener(this)
    }

    private fun startCountdown() {
        if (canGetVerify) {
            canGetVerify = false
            // 60000 ms in total with a tick every 1000 ms; each tick shows whole seconds left,
            // e.g. 42500 ms remaining displays 42.
            countDownTimer = object : CountDownTimer((60 * 1000).toLong(), 1000) {
                override fun onFinish() {
                    forget_get_verify.setText(R.string.get_verify_code)
                    canGetVerify = true
                }

                @SuppressLint("SetTextI18n")
                override fun onTick(millisUntilFinished: Long) {
                    forget_get_verify.text = "${(millisUntilFinished / 1000)}s重新获取"
                }
            }.start()
            // A new local object, separate from the params field, so this request carries no uid
            // or token.
            val params = JSONObject()
            try {
                ApiParamHelper.put(params, "appid", "20")
                ApiParamHelper.put(params, "phone", forget_phone.text.toString())
                ApiParamHelper.put(params, "zone", "0086")
                // Current time in milliseconds, sent as a string.
                ApiParamHelper.put(params, "time", "${System.currentTimeMillis()}")
                ApiParamHelper.put(params, "type", "4")
                ApiParamHelper.put(params, "from", "2")
                //生成cipher
                val content = params.toString()
                // The whole JSON string is encrypted, and the result is the payload sent to
                // verifyCodeUrl.
                val cipher = ResponseCipher.encrypt("YOUR_CIPHER_KEY", content)
                HttpClient.create(ApiConfig.verifyCodeUrl)
                        .request(cipher)
                        .enqueue(object : OnHttpCallback {
                            override fun onResponse(t: HttpResponse<String>?) {
                                // A null response is ignored; only a body whose "no" is "0" gives
                                // feedback.
                                if (t == null)
                                    return
                                try {
                                    if (t.isSuccessful() && t.body() != null) {
                                        val data = t.body().toString()
                                        val json = JSONObject(data)
                                        if (json.optString("no") == "0") {
                                            "验证码获取成功".showToast(this@BandDetailActivity)
                                        }
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        })
            } catch (e: Exception) {
                // The timer has already started at this point, so the countdown keeps running even
                // if building or sending the request throws.
                e.printStackTrace()
            }
        }
    }
}
