package com.ixneren.android.iweekly.util

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import cn.com.drararel.SlateApplication
import com.alipay.sdk.app.PayTask
import com.ixneren.android.iweekly.bean.PayOrderResponse
import com.ixneren.android.iweekly.config.ApiConfig
import com.ixneren.android.iweekly.ui.weight.CenterImageSpan
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Titles of paid articles (the pay icons before the text), and the two payment routes: WeChat
 * through the WeChat SDK (its answer comes to WXPayEntryActivity), Alipay through PayTask, whose
 * answer goes to the callback registered with registerPayCallback.
 */
object TitleStyler {

    /** Result of an Alipay payment, delivered on the main thread. */
    interface Callback {
        fun onSuccess(message: String)
        fun onError(message: String)
    }

    private var payCallback: Callback? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    /** Sets [title] on [textView] with one icon per drawable id of [icons] in front of it. */
    @JvmStatic
    fun applyStyle(context: Context, textView: TextView, title: String?, icons: IntArray) {
        val builder = SpannableStringBuilder()
        val size = textView.lineHeight
        for (icon in icons) {
            val drawable = ContextCompat.getDrawable(context, icon) ?: continue
            drawable.setBounds(0, 0, size, size)
            val start = builder.length
            builder.append(" ")
            builder.setSpan(CenterImageSpan(drawable), start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.append(" ")
        }
        builder.append(title ?: "")
        textView.text = builder
    }

    /** Hands the order to WeChat; WeChat reports the outcome to WXPayEntryActivity. */
    @JvmStatic
    fun payWithWechat(paydata: PayOrderResponse.Paydata) {
        val api = WXAPIFactory.createWXAPI(SlateApplication.appContext, ApiConfig.getWxAppId())
        val req = PayReq()
        req.appId = paydata.appid
        req.partnerId = paydata.partnerid
        req.prepayId = paydata.prepayid
        req.packageValue = paydata.`package`
        req.nonceStr = paydata.noncestr
        req.timeStamp = paydata.timestamp.toString()
        req.sign = paydata.sign
        api.sendReq(req)
    }

    /** Pays [orderInfo] with Alipay off the main thread; the registered callback gets the answer. */
    @JvmStatic
    fun payWithAlipay(activity: Activity, orderInfo: String) {
        Thread {
            val result = PayTask(activity).payV2(orderInfo, true)
            val status = result["resultStatus"] ?: ""
            mainHandler.post {
                val callback = payCallback ?: return@post
                if (status == "9000") callback.onSuccess("SUCCESS") else callback.onError("ERROR")
            }
        }.start()
    }

    /** [callback] gets the Alipay results until [owner], the screen it reports to, is destroyed. */
    @JvmStatic
    fun registerPayCallback(owner: LifecycleOwner, callback: Callback) {
        payCallback = callback
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && payCallback === callback) payCallback = null
        })
    }
}
