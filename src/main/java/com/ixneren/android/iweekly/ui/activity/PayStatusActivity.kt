/*
 * Shows the outcome of a payment from the intent extras set by PayResultCallback. Any status other
 * than "success" gets the failure title, label and image, and any payType other than "1" is
 * labelled Alipay. orderInfo must be the JSON stored by createOrder, because an empty or missing
 * value makes the JSONObject constructor throw. Its payTime must also parse as a Long. Tapping
 * back or complete posts "payRefreshWeb" on MessageBus before finishing.
 */
package com.ixneren.android.iweekly.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import com.ixneren.android.iweekly.bus.MessageBus

import com.ixneren.android.iweekly.R
import com.ixneren.android.iweekly.base.BaseActivity
import com.ixneren.android.iweekly.base.BaseViewModel

import com.ixneren.android.iweekly.util.DateFormatter

import org.json.JSONObject

class PayStatusActivity : BaseActivity<BaseViewModel>(), View.OnClickListener {
    override fun initData() {

    }

    override fun getLayoutId(): Int = R.layout.activity_pay_status
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back,R.id.tv_complete -> {
                // Posted with an empty Message, so whatever is subscribed under this key is
                // notified before the screen closes.
                MessageBus.getInstance().post("payRefreshWeb", Message())
                finish()

            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initViews(savedInstanceState: Bundle?) {

        // getStringExtra returns null for a missing key, and toString turns that into the text
        // "null" rather than an empty string.
        val oid = intent.getStringExtra("oid").toString()
        val payType = intent.getStringExtra("payType").toString()
        val status =  intent.getStringExtra("status").toString()

        val orderInfo = intent.getStringExtra("orderInfo").toString()
        val orderInfoObj = JSONObject(orderInfo)
        val goodsName = orderInfoObj.optString("goodsName")
        val goodsPrice = orderInfoObj.optString("goodsPrice")
        val payTime = orderInfoObj.optString("payTime")

        if(status=="success"){
            findViewById<TextView>(R.id.tv_title).text = "支付成功"
            findViewById<TextView>(R.id.tv_pay).text = "支付成功"
            findViewById<ImageView>(R.id.iv_pic).setImageResource(R.mipmap.pay_success)
        }else{
            findViewById<TextView>(R.id.tv_title).text = "支付失败"
            findViewById<TextView>(R.id.tv_pay).text = "支付失败"
            findViewById<ImageView>(R.id.iv_pic).setImageResource(R.mipmap.pay_error)
        }

        findViewById<TextView>(R.id.tv_goodPrice).text = "¥"+goodsPrice
        findViewById<TextView>(R.id.tv_goodName).text = goodsName
        // payTime holds the epoch milliseconds written by createOrder; it is shown to the minute,
        // and an empty value makes toLong throw.
        findViewById<TextView>(R.id.tv_order_time).text = DateFormatter.format(payTime.toLong(), "yyyy-MM-dd HH:mm")
        findViewById<TextView>(R.id.tv_oid).text = oid

        if(payType=="1"){
            findViewById<TextView>(R.id.tv_payType).text = "微信"
        }else{
            findViewById<TextView>(R.id.tv_payType).text = "支付宝"
        }
        findViewById<ImageButton>(R.id.iv_back).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_complete).setOnClickListener(this)
    }
}
