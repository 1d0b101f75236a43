/*
 * Runs the subscription purchase screen. It loads a goods list into a RecyclerView and lets the
 * user pick WeChat or Alipay and accept the agreement. It then places an order and hands the
 * returned pay data to TitleStyler. Each server call goes through iweeklyBuyUrlApiService with a
 * JSON body from buildJsonBody and is handled asynchronously in a Retrofit callback. createOrder
 * stores the order id and an orderInfo JSON in PreferenceStore, and PayResultCallback reads them
 * back. After a payment result, notifyServerPayStatus reports it and always chains into
 * queryUserPermission, which refreshes the stored user info and finishes this activity.
 */
package com.ixneren.android.iweekly.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.gson.GsonBuilder
import com.ixneren.android.iweekly.MyApplication
import com.ixneren.android.iweekly.R
import com.ixneren.android.iweekly.base.BaseActivity
import com.ixneren.android.iweekly.base.BaseViewModel
import com.ixneren.android.iweekly.bean.PayListResponse
import com.ixneren.android.iweekly.bean.PayOrderResponse
import com.ixneren.android.iweekly.common.ext.showToast
import com.ixneren.android.iweekly.net.iweeklyBuyUrlApiService
import com.ixneren.android.iweekly.ui.adapter.PayListAdapter

import com.ixneren.android.iweekly.util.ApiParamHelper
import android.util.Base64
import com.ixneren.android.iweekly.util.PreferenceStore
import com.ixneren.android.iweekly.util.ResponseCipher

import org.json.JSONObject

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import com.bumptech.glide.request.RequestOptions

import com.ixneren.android.iweekly.config.ApiConfig
import com.ixneren.android.iweekly.util.TitleStyler
import com.ixneren.android.iweekly.common.UserManager

import com.ixneren.android.iweekly.navigation.ArticleNavigator

import java.util.HashMap

class PayListActivity : BaseActivity<BaseViewModel>(), View.OnClickListener {

    /**
     * Built on first access; the adapter getter, loadGoodsData, createOrder and initViews all
     * share this one instance, so goods set by the network callback reach the adapter the
     * RecyclerView shows.
     */
    private val adapterLazy: Lazy<PayListAdapter> =
        lazy { PayListAdapter(ArrayList()) }

    inner class UnusedClickableSpan : ClickableSpan() {
        override fun onClick(widget: View) {}
        override fun updateDrawState(ds: TextPaint) {}
    }

    // 隐私政策 Span
    inner class PrivacyPolicySpan : ClickableSpan() {
        override fun onClick(widget: View) {
            ArticleNavigator.openWebPage(
                this@PayListActivity,
                ApiConfig.privacyUrl,
                "隐私政策"
            )
        }

        override fun updateDrawState(ds: TextPaint) {
            // 不设置任何样式
        }
    }

    // 数字订阅协议 Span
    inner class AgreementSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            ArticleNavigator.openWebPage(
                this@PayListActivity,
                ApiConfig.agreementUrl,
                "数字订阅协议"
            )
        }

        /**
         * Overriding without calling super skips ClickableSpan's default link color and underline,
         * so the ForegroundColorSpan and UnderlineSpan added in setupAgreementText alone decide
         * how the link looks.
         */
        override fun updateDrawState(ds: TextPaint) {
            // 不设置任何样式
        }
    }

    /**
     * Sends the stored uid and token, then decrypts the reply and saves its data object as user
     * info; whatever happens, the activity finishes once the call settles.
     */
    private fun queryUserPermission() {
        val params = HashMap<String, String>()
        params["appid"] = "20"
        params["uid"] = PreferenceStore.get("uid", "").toString()
        params["usertoken"] = PreferenceStore.get("token", "").toString()
        params["toid"] = ""

        iweeklyBuyUrlApiService.getUserPermission(
            "2", "1", MyApplication.CHANNEL, ApiParamHelper.getDeviceId(this), buildJsonBody(params)
        ).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>
            ) {
                try {
                        if (response.isSuccessful && response.body() != null) {
                        val result = response.body()!!.string()
                        // The decryption key is the last eight characters of the stored token, so
                        // a token shorter than eight characters makes substring throw; the catch
                        // below absorbs that.
                        val token = PreferenceStore.get("token","").toString()

                        // 以 token 的后 8 位解密响应
                        val response = ResponseCipher.decrypt(token.substring(token.length-8,token.length),result)

                        // Only an error.no of "0" saves the data object, and any other value
                        // leaves the stored user info unchanged; a reply with no error object
                        // fails here and is caught.
                        if (JSONObject(response).optJSONObject("error").optString("no") == "0") {
                            UserManager.getInstance().saveUserInfo(JSONObject(response).optJSONObject("data"))
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Reached after success, a non-success response or a caught exception alike, so
                // the screen closes on every response path as well as in onFailure.
                this@PayListActivity.finish()
            }
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {

                this@PayListActivity.finish()
            }
        })
    }
    /** 设置协议文本样式和点击事件 */
    private fun setupAgreementText() {
        // Colors, underlines and links everything from index 16 to the end of the agreement text,
        // so the text must be at least 16 characters long or setSpan throws.
        val text = SpannableStringBuilder(findViewById<TextView>(R.id.tv_agreement).text)

        val privacyPolicyStart = 16

        text.setSpan(ForegroundColorSpan(Color.parseColor("#4582D7")), privacyPolicyStart, findViewById<TextView>(R.id.tv_agreement).text.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        text.setSpan(UnderlineSpan(), privacyPolicyStart, findViewById<TextView>(R.id.tv_agreement).text.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        text.setSpan(AgreementSpan(), privacyPolicyStart, findViewById<TextView>(R.id.tv_agreement).text.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

        // LinkMovementMethod is what lets the ClickableSpan receive taps, and the highlight color
        // sets what a tapped span shows.
        findViewById<TextView>(R.id.tv_agreement).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.tv_agreement).text = text
        findViewById<TextView>(R.id.tv_agreement).highlightColor = Color.parseColor("#ffffff")
    }

    /**
     * Posts only the appid and replaces the adapter's list with data.good on success. A parse
     * error is just logged and leaves the list as it was, while a network failure also shows a
     * toast.
     */
    fun loadGoodsData() {
        // Fetch goods data
        val params = HashMap<String, String>()
        params["appid"] = "20"
        val reqBody = buildJsonBody(params)
        iweeklyBuyUrlApiService.getBuyGoodsData(reqBody)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    val gson = GsonBuilder().create()
                    try {
                        if (response.isSuccessful && response.body() != null) {
                            val payListResponse = gson.fromJson(response.body()?.string(), PayListResponse::class.java)

                            // Update the adapter with the new data
                            adapter.setList(payListResponse.data.good)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    t.printStackTrace()
                    "获取商品信息异常".showToast(this@PayListActivity)
                }
            })
    }

    private val adapter: PayListAdapter
        get() = adapterLazy.value
    /** 设置提示文本样式 */
    private fun setupRemindText() {
        // Colors from index 7 to the end of the remind text, which therefore must be at least 7
        // characters long.
        val text = SpannableStringBuilder(findViewById<TextView>(R.id.tv_remind_text2).text)
        text.setSpan(ForegroundColorSpan(Color.parseColor("#7BB8E8")), 7, findViewById<TextView>(R.id.tv_remind_text2).text.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        findViewById<TextView>(R.id.tv_remind_text2).text = text
    }

    /**
     * Reports a payment outcome for orderId, with payType passed as a call argument and status in
     * the body; PayResultCallback passes the payment callback's message as status. Every outcome
     * then runs queryUserPermission, which in turn finishes this activity.
     */
    fun notifyServerPayStatus(payType:String,status:String,orderId:String){
        val params = HashMap<String, String>()
        params["appid"] = "20"
        params["uid"] = PreferenceStore.get("uid","").toString()
        params["usertoken"] = PreferenceStore.get("token","").toString()
        params["oid"] = orderId
        params["toid"] = ""
        params["status"] = status
        params["marketkey"] = MyApplication.CHANNEL
        iweeklyBuyUrlApiService.nofityServerPayStatus(payType,"2", ApiParamHelper.getDeviceId(this), buildJsonBody(params))
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    try {
                        // Called before the success check, so the user info refresh runs even when
                        // the server rejects the report.
                        queryUserPermission()
                        if (response.isSuccessful) {
                            response.body()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        queryUserPermission()
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    queryUserPermission()
                }
            })
    }
    /**
     * Places an order for the goods at adapter.selectedPosition, with type "1" for WeChat and "2"
     * for Alipay as onClick passes them. The adapter must already hold goods and a valid
     * selection, because the lookup runs before the request is sent and an index error would be
     * thrown from onClick.
     */
    fun createOrder(type:String){
        val params = HashMap<String, String>()
        params["appid"] = "20"
        params["uid"] = PreferenceStore.get("uid","").toString()
        params["usertoken"] = PreferenceStore.get("token","").toString()
        params["pid"] = adapter.data[adapter.selectedPosition].goodId
        params["marketkey"] = MyApplication.CHANNEL
        params["couponcode"] = ""
        params["couponid"] = "0"
        params["issign"] = "0"
        iweeklyBuyUrlApiService.placeOrder(type,"2", "1", MyApplication.CHANNEL,ApiParamHelper.getDeviceId(this), buildJsonBody(params))
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    val gson = GsonBuilder().create()
                    try {
                        if (response.isSuccessful && response.body() != null) {
                            val payOrderResponse = gson.fromJson(response.body()?.string(), PayOrderResponse::class.java)
                            // Here error.no is compared as a number, unlike the string check in
                            // queryUserPermission; only 0 goes on to payment.
                            if(payOrderResponse.error.no==0){
                                // oid and orderInfo are persisted so PayResultCallback can forward
                                // them to PayStatusActivity, which parses payTime back with
                                // toLong.
                                PreferenceStore.put("oid",payOrderResponse.data.oid)
                                val orderInfo = JSONObject()
// Add key-value pairs
                                orderInfo.put("goodsName", adapter.data[adapter.selectedPosition].goodName)
                                orderInfo.put("goodsPrice", adapter.data[adapter.selectedPosition].price.toString())
                                orderInfo.put("payTime",System.currentTimeMillis().toString())
                                PreferenceStore.put("orderInfo", orderInfo.toString())
                                // The WeChat branch returns right after starting payment, so
                                // registerPayCallback below runs only on the Alipay branch.
                                if(type=="1"){
                                    TitleStyler.payWithWechat(payOrderResponse.data.paydata)
                                    return
                                }else{
                                    // request_str arrives Base64-encoded and is decoded to a UTF-8
                                    // string before it is handed to payWithAlipay.
                                    val decodedRequrestStr = String(Base64.decode(payOrderResponse.data.paydata.request_str, Base64.DEFAULT), Charsets.UTF_8)
                                    Log.e("alipay",decodedRequrestStr)
                                    TitleStyler.payWithAlipay(this@PayListActivity,decodedRequrestStr)
                                }
                                // The callback receives this activity, the pay type and the order
                                // response, which lets it report the result and open
                                // PayStatusActivity.
                                TitleStyler.registerPayCallback(this@PayListActivity, PayResultCallback(this@PayListActivity,type,payOrderResponse))
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {

                }
            })
    }

    override fun initData() {

    }

    /**
     * The pay button checks for a payment method first and the agreement second, and shows a toast
     * and returns at the first failure. Checking one payment box clears the other (see initViews),
     * so a state reached by taps leads to only one of the createOrder calls.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.tv_pay -> {

                if (!findViewById<CheckBox>(R.id.check_vx).isChecked && !findViewById<CheckBox>(R.id.check_alipay).isChecked) {
                    "请选择一种支付方式".showToast(this)
                    return
                } else if (!findViewById<CheckBox>(R.id.check_agreement).isChecked) {
                    "请阅读并同意iWeekly的用户协议和隐私政策".showToast(this)
                    return
                }
                if (findViewById<CheckBox>(R.id.check_vx).isChecked) {
                    createOrder("1")
                }
                if(findViewById<CheckBox>(R.id.check_alipay).isChecked){
                    createOrder("2")
                }
            }
        }
    }

    /**
     * Sets up the texts and listeners and shows the stored nickname and avatar only when they are
     * non-empty. It then starts the goods request before configuring the RecyclerView; the
     * response arrives asynchronously and fills the same lazy adapter that is attached below.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        // 设置协议文本
        setupAgreementText()
        
        // 设置提示文本样式
        setupRemindText()
        
        // 设置点击监听器
        findViewById<ImageButton>(R.id.iv_back).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_pay).setOnClickListener(this)

        val nickName = PreferenceStore.get("nickName","").toString()
        val headImg = PreferenceStore.get("avatar","").toString()
        if(nickName.isNotEmpty()){
            findViewById<TextView>(R.id.tv_nickName).text = nickName
        }
        if(headImg.isNotEmpty()) {
            Glide.with(this)
                .load(headImg)
                .apply(RequestOptions().circleCrop())
                .into(findViewById<ImageView>(R.id.iv_head_pic))


        }
        loadGoodsData() // Load goods data
        // Set up RecyclerView animations
        (findViewById<RecyclerView>(R.id.rv_Goods).itemAnimator as DefaultItemAnimator)
            .supportsChangeAnimations = false

        findViewById<RecyclerView>(R.id.rv_Goods).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_Goods).adapter = adapter

        // 设置复选框互斥
        findViewById<CheckBox>(R.id.check_vx).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                // Only checking a box clears the other one; unchecking leaves both unchecked,
                // which onClick rejects.
                findViewById<CheckBox>(R.id.check_alipay).isChecked = false
            }
        }

        findViewById<CheckBox>(R.id.check_alipay).setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                findViewById<CheckBox>(R.id.check_vx).isChecked = false
            }
        }
        // Analytics gets "no" with the article id when the intent carries a non-empty one, and
        // otherwise "yes" with an empty id.
        val articleId = intent.getStringExtra("articleId")
        if(articleId!=null && articleId.isNotEmpty()){
            com.ixneren.android.iweekly.analytics.Analytics.trackEvent("no", articleId)

        }else{
            com.ixneren.android.iweekly.analytics.Analytics.trackEvent("yes", "")

        }

    }

    override fun getLayoutId(): Int = R.layout.activity_pay_list
}
