/*
 * Handles WeChat pay results delivered through the open SDK. initViews creates the IWXAPI and
 * passes it the launching intent, and onNewIntent passes any later intent, so the SDK calls back
 * into onResp. For a pay response, onResp shows a toast, reports the outcome with reportPayStatus,
 * opens PayStatusActivity with the order details stored in PreferenceStore, and finishes. Every
 * outcome of the status report leads to queryUserPermission, whose UserPermissionCallback decrypts
 * the reply and stores the user data in UserManager.
 */
package com.ixneren.android.iweekly.wxapi

import android.content.Intent
import android.os.Bundle
import com.ixneren.android.iweekly.MyApplication
import com.ixneren.android.iweekly.R
import com.ixneren.android.iweekly.base.BaseActivity
import com.ixneren.android.iweekly.base.BaseViewModel
import com.ixneren.android.iweekly.common.ext.showToast
import com.ixneren.android.iweekly.net.getIweeklyBuyUrlApiService
import com.ixneren.android.iweekly.ui.activity.PayStatusActivity
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.ixneren.android.iweekly.util.ApiParamHelper
import com.ixneren.android.iweekly.util.withExtras
import com.ixneren.android.iweekly.util.PreferenceStore
import com.ixneren.android.iweekly.util.ResponseCipher
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.ixneren.android.iweekly.config.ApiConfig
import com.ixneren.android.iweekly.common.UserManager

class WXPayEntryActivity : BaseActivity<BaseViewModel>(), IWXAPIEventHandler {

    /**
     * Sends a permission query using the uid and token saved in PreferenceStore. The call is
     * enqueued, so this returns at once and UserPermissionCallback handles the reply later.
     */
    private fun queryUserPermission() {
        val param = HashMap<String, String>()
        param["appid"] = "20"
        param["uid"] = PreferenceStore.get("uid", "").toString()
        param["usertoken"] = PreferenceStore.get("token", "").toString()
        param["toid"] = ""
        getIweeklyBuyUrlApiService().getUserPermission(
            "2",
            "1",
            MyApplication.CHANNEL,
            ApiParamHelper.getDeviceId(this),
            buildJsonBody(param)
        ).enqueue(UserPermissionCallback())
    }

    /**
     * The oid sent to the server comes from PreferenceStore, not from orderid. Every path of the
     * callback below triggers queryUserPermission, so user data is refreshed whether the report
     * succeeds, fails or cannot be parsed.
     */
    fun reportPayStatus(orderid: String, status: String) {
        val param = HashMap<String, String>()
        param["appid"] = "20"
        param["uid"] = PreferenceStore.get("uid", "").toString()
        param["usertoken"] = PreferenceStore.get("token", "").toString()
        param["oid"] = PreferenceStore.get("oid", "").toString()
        param["toid"] = ""
        param["status"] = status
        param["marketkey"] = MyApplication.CHANNEL
        getIweeklyBuyUrlApiService().nofityServerPayStatus(
            orderid,
            "2",
            ApiParamHelper.getDeviceId(this),
            buildJsonBody(param)
        ).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                queryUserPermission()
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    // This runs before the body is checked, so the refresh happens even for an
                    // unsuccessful or empty response.
                    queryUserPermission()
                    if (response.isSuccessful && response.body() != null) {
                        val respstr = response.body()!!.string()
                        // the last 8 characters of the token are the response key
                        val secretKey =
                            PreferenceStore.get("token", "").toString().let {
                                // This takes the last 8 characters of the token; a 12-character
                                // token "abcdefghijkl" gives substring(4, 12) = "efghijkl". A
                                // token shorter than 8 characters gives a negative start index,
                                // and the resulting exception is caught below.
                                it.substring(it.length - 8, it.length)
                            }
                        val plainStr = ResponseCipher.decrypt(secretKey, respstr)
                        val respobj = JSONObject(plainStr)

                        // If "error" is missing, optJSONObject returns null and the call on it
                        // throws. The catch below then handles it.
                        if (respobj.optJSONObject("error").optString("no") == "0") {
                            val usrobj = respobj.optInt("level")
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // If the exception came after the call at the top of the try, the permission
                    // query is sent a second time here.
                    queryUserPermission()
                }
            }

        })
    }


    /**
     * This field is set in initViews. Because it is nullable, onNewIntent skips handling when it
     * arrives before initialization.
     */
    private var wxApi: IWXAPI? = null

    override fun getLayoutId(): Int = R.layout.activity_wxpay_entry

    override fun initViews(savedInstanceState: Bundle?) {
        // The SDK reads the intent and calls onReq or onResp on this activity as the handler.
        wxApi = WXAPIFactory.createWXAPI(this, ApiConfig.getWxAppId())
        wxApi!!.handleIntent(this.intent, this)
    }

    override fun initData() {
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes later calls to getIntent return the newest intent instead of the one
        // that launched the activity.
        setIntent(intent)
        wxApi?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
    }

    override fun onResp(resp: BaseResp?) {
        // Only pay responses and mini program launch responses are examined; all other response
        // types are ignored.
        if (resp != null && resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Codes 0, -1 and -2 map to success, failure and cancel. Any other code matches no
            // branch, so the activity stays open. The cancel branch reports "CANCEL" to the server
            // but passes status "error" to PayStatusActivity.
            when (resp.errCode) {
                0 -> {
                    "支付成功".showToast(this)
                    reportPayStatus("1", "SUCCESS")

                    startActivity(
                        Intent(this, PayStatusActivity::class.java).withExtras(
                            "payType" to "1",
                            "oid" to PreferenceStore.get("oid", "").toString(),
                            "status" to "success",
                            "orderInfo" to PreferenceStore.get("orderInfo", "").toString()
                        )
                    )
                    // finish removes this activity from the back stack. The enqueued status report
                    // continues after finish.
                    this@WXPayEntryActivity.finish()
                }
                -1 -> {
                    "支付失败".showToast(this)
                    reportPayStatus("1", "ERROR")

                    startActivity(
                        Intent(this, PayStatusActivity::class.java).withExtras(
                            "payType" to "1",
                            "oid" to PreferenceStore.get("oid", "").toString(),
                            "status" to "error",
                            "orderInfo" to PreferenceStore.get("orderInfo", "").toString()
                        )
                    )
                    this@WXPayEntryActivity.finish()
                }
                -2 -> {
                    "支付取消".showToast(this)
                    reportPayStatus("1", "CANCEL")

                    startActivity(
                        Intent(this, PayStatusActivity::class.java).withExtras(
                            "payType" to "1",
                            "oid" to PreferenceStore.get("oid", "").toString(),
                            "status" to "error",
                            "orderInfo" to PreferenceStore.get("orderInfo", "").toString()
                        )
                    )
                    this@WXPayEntryActivity.finish()
                    return
                }
            }

        } else if (resp != null && resp.type == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            val launch_resp = resp as WXLaunchMiniProgram.Resp
        }
    }

    /**
     * This is a nested class, not inner, so it keeps no reference to the activity. It reads the
     * token from PreferenceStore on its own, and onFailure ignores network errors.
     */
    class UserPermissionCallback : Callback<ResponseBody> {
        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {

        }

        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            try {
                if (response.isSuccessful && response.body() != null) {
                    val respstr = response.body()!!.string()

                    // the last 8 characters of the token are the response key
                    val secretKey =
                        PreferenceStore.get("token", "").toString().let {
                            // The key is derived the same way as in reportPayStatus, so both
                            // replies are decrypted with the same key.
                            it.substring(it.length - 8, it.length)
                        }
                    val plainStr = ResponseCipher.decrypt(secretKey, respstr)

                    val respobj = JSONObject(plainStr)

                    if (respobj.optJSONObject("error").optString("no") == "0") {
                        // Only an error number of "0" stores user data. If "data" is absent,
                        // optJSONObject gives null and that null is passed to saveUserInfo.
                        val usrobj = respobj.optJSONObject("data")
                        UserManager.getInstance().saveUserInfo(usrobj)
                    }
                }
            } catch (e: Exception) {
                // Decrypt or parse errors are only printed, so the stored user info stays
                // unchanged.
                e.printStackTrace()
            }
        }
    }

}
