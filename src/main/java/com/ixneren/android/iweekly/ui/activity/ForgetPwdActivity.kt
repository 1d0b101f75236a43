/*
 * Resets a password by phone number in two steps: first requesting a verification code, then
 * submitting the phone, code and new password. sendVerifyCode starts a 60-second countdown on the
 * code button, gated by canRequestCode. It then sends parameters encrypted with ResponseCipher
 * through HttpClient and CallWrapper. resetPassword posts plain JSON through
 * apiService.doForgetPwd and closes the screen when error.no is 0. onDestroy cancels any running
 * countdown.
 */
package com.ixneren.android.iweekly.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import com.google.gson.GsonBuilder
import com.ixneren.android.iweekly.R
import com.ixneren.android.iweekly.base.BaseActivity
import com.ixneren.android.iweekly.base.BaseViewModel
import com.ixneren.android.iweekly.bean.LoginResponse
import com.ixneren.android.iweekly.common.ext.showToast
import com.ixneren.android.iweekly.net.apiService

import com.ixneren.android.iweekly.httpcallback.OnHttpCallback

import com.ixneren.android.iweekly.httpmodel.HttpResponse

import com.ixneren.android.iweekly.httprequest.CallWrapper

import com.ixneren.android.iweekly.http.HttpClient

import com.ixneren.android.iweekly.config.ApiConfig

import com.ixneren.android.iweekly.util.ApiParamHelper
import com.ixneren.android.iweekly.util.ResponseCipher

import kotlinx.android.synthetic.main.activity_forget_pwd.*

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 忘记密码页面
 */
class ForgetPwdActivity : BaseActivity<BaseViewModel>(), View.OnClickListener {

    /**
     * Loaded in initViews and passed to ApiParamHelper.checkInput along with each input field.
     */
    private var shakeAnimation: Animation? = null//抖动动画，用于提醒用户

    /**
     * Cleared when a countdown starts and set again only in onFinish, so taps during the 60
     * seconds do nothing.
     */
    private var canRequestCode = true//是否可以请求验证码

    /**
     * Kept so that onDestroy can cancel it; otherwise ticks would keep writing to the button after
     * the screen has closed.
     */
    private var countDownTimer: CountDownTimer? = null//验证码倒计时

    override fun getLayoutId() = R.layout.activity_forget_pwd

    override fun initViews(savedInstanceState: Bundle?) {
        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake)
        iv_back.setOnClickListener(this)
        forget_verify_get.setOnClickListener(this)
        tv_sure.setOnClickListener(this)
    }

    override fun initData() {}

    override fun onDestroy() {
        // Cancelled before super.onDestroy, so no tick or finish callback reaches the views after
        // this point.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> finish()
            R.id.forget_verify_get -> {
                // The phone number is checked first, so the countdown only starts for a number
                // that isValidPhone accepts.
                if (ApiParamHelper.isValidPhone(forget_account.text.toString())) {
                    sendVerifyCode()
                } else {
                    "请输入正确的手机号".showToast(this@ForgetPwdActivity)
                }
            }
            R.id.tv_sure -> {
                // The && operator stops at the first check that fails, so the fields are checked
                // in order: account, code, then password.
                if (ApiParamHelper.checkInput(
                        forget_account.text.toString(),
                        forget_account,
                        shakeAnimation
                    ) &&
                    ApiParamHelper.checkInput(
                        forget_verify.text.toString(),
                        forget_verify,
                        shakeAnimation
                    ) &&
                    ApiParamHelper.checkInput(
                        forget_password.text.toString(),
                        forget_password,
                        shakeAnimation
                    )
                ) {
                    if (ApiParamHelper.isValidPhone(forget_account.text.toString())) {
                        // Both bounds are inclusive and counted in characters: 4 and 16 pass,
                        // while 3 or 17 shows the toast.
                        if (forget_password.text.length in 4..16) {
                            resetPassword()
                        } else {
                            "密码长度应该在4-16个字符之间".showToast(this@ForgetPwdActivity)
                        }
                    } else {
                        "请输入正确的手机号".showToast(this@ForgetPwdActivity)
                    }
                }
            }
        }
    }


    /**
     * @Description 发送验证码
     */
    private fun sendVerifyCode() {
        // The countdown starts before the request is built, so a failed or slow request still
        // locks the button for the full 60 seconds.
        if (canRequestCode) {
            canRequestCode = false
            // The countdown runs for 60000 ms and ticks every 1000 ms; a tick at 59400 ms shows
            // "59s重新获取" because the division truncates.
            countDownTimer = object : CountDownTimer(60000, 1000) {
                @SuppressLint("SetTextI18n")
                override fun onTick(millisUntilFinished: Long) {
                    forget_verify_get.text = "${millisUntilFinished / 1000}s重新获取"
                }

                override fun onFinish() {
                    forget_verify_get.setText(R.string.get_verify_code)
                    canRequestCode = true
                }
            }.start()
            // Any exception while building, encrypting or enqueuing is printed and dropped, and
            // the countdown that is already running continues.
            try {
                val param = JSONObject()
                ApiParamHelper.put(param, "appid", "20")
                ApiParamHelper.put(param, "phone", forget_account.text.toString())
                ApiParamHelper.put(param, "zone", "0086")
                // This time value is milliseconds since the epoch, taken straight from
                // System.currentTimeMillis.
                ApiParamHelper.put(param, "time", "${System.currentTimeMillis()}")
                ApiParamHelper.put(param, "type", "3")
                ApiParamHelper.put(param, "from", "2")
                // The whole parameter JSON is encrypted as one string, and only that ciphertext is
                // passed to request.
                val des_data = ResponseCipher.encrypt("YOUR_DES_KEY", param.toString())
                val call: CallWrapper = HttpClient.create(ApiConfig.baseUrl).request(des_data)
                call.enqueue(object : OnHttpCallback {
                    override fun onResponse(response: HttpResponse<String>?) {
                        // A null response is ignored, with no message shown.
                        if (response == null) return
                        try {
                            if (response.isSuccessful) {
                                response.body()?.let {
                                    val jsonObj = JSONObject(it.toString())
                                    val no = jsonObj.optString("no")
                                    // Only "0" in the no field produces the success toast; any
                                    // other value, or a parse error, shows nothing.
                                    if (no == "0") {
                                        "验证码获取成功".showToast(this@ForgetPwdActivity)
                                    }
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
    }

    /**
     * @Description 重置密码
     */
    fun resetPassword() {
        // Unlike sendVerifyCode, this request goes out as plain JSON through the Retrofit
        // apiService, with "2" as the first argument.
        val jsonObject = JSONObject()
        jsonObject.put("username", forget_account.text.toString())
        jsonObject.put("newpassword", forget_password.text.toString())
        jsonObject.put("code", forget_verify.text.toString())
        jsonObject.put("appid", "20")
        val request = jsonObject.toString()
        apiService.doForgetPwd("2", request).enqueue(object :
            Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                "修改密码失败，请检查网络".showToast(this@ForgetPwdActivity)
            }

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                try {
                    if (response.isSuccessful) {
                        response.body()?.let {
                            val gson = GsonBuilder().create()
                            // The reply is parsed as a LoginResponse. error.no 0 closes the
                            // screen, and any other code shows the server's error.desc.
                            val data = gson.fromJson(it.string(), LoginResponse::class.java)
                            // Gson returns null for an empty body, and in that case nothing is
                            // shown.
                            if (data != null) {
                                if (data.error.no == 0) {//修改成功
                                    "修改密码成功".showToast(this@ForgetPwdActivity)
                                    finish()
                                } else {
                                    data.error.desc.showToast(this@ForgetPwdActivity)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Parse errors are printed and ignored, leaving the screen open with no
                    // message.
                    e.printStackTrace()
                }
            }
        })
    }

}
