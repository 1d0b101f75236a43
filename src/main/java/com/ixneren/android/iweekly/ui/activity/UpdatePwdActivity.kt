/*
 * A password change screen. Every click goes through one onClick: close, clear the old or new
 * field, or confirm. Confirm needs a non-empty new password, then packs the stored uid and token,
 * a fixed appid and both passwords into one JSON string and sends it asynchronously through
 * apiService.updatePwd. The reply's "error.no" decides the outcome: "0" shows success and closes
 * the screen, anything else shows "error.desc".
 */
package com.ixneren.android.iweekly.ui.activity

import android.os.Bundle
import android.view.View
import com.ixneren.android.iweekly.R
import com.ixneren.android.iweekly.base.BaseActivity
import com.ixneren.android.iweekly.base.BaseViewModel
import com.ixneren.android.iweekly.common.ext.showToast
import com.ixneren.android.iweekly.net.apiService
import kotlinx.android.synthetic.main.activity_update_pwd.*
import com.ixneren.android.iweekly.util.PreferenceStore
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

open class UpdatePwdActivity : BaseActivity<BaseViewModel>(),
    View.OnClickListener {
    override fun initData() {}

    override fun initViews(savedInstanceState: Bundle?) {
        modify_pwd_close.setOnClickListener(this)
        modify_pwd_img_clear.setOnClickListener(this)
        modify_pwd_img_forget.setOnClickListener(this)
        modify_sure.setOnClickListener(this)
    }

    override fun getLayoutId() = R.layout.activity_update_pwd


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.modify_pwd_close -> {
                finish()
            }
            R.id.modify_pwd_img_clear -> {//清除旧密码
                // The argument 1 clears the old password field and 2 clears the new one. Any other
                // value does nothing.
                clearInputField(1)
            }
            R.id.modify_pwd_img_forget -> {//清除新密码
                clearInputField(2)
            }
            R.id.modify_sure -> {//确定保存
                // Only the new password is checked. An empty old password is still sent as "".
                if (modify_pwd_new_edit.text.toString() == "") {
                    "请输入新密码".showToast(this)
                    return
                }
                updatePassword(
                    modify_pwd_old_edit.text.toString(),
                    modify_pwd_new_edit.text.toString()
                )
            }
        }
    }

    private fun clearInputField(type: Int) {
        if (type == 1) {
            modify_pwd_old_edit?.setText("")
        } else if (type == 2) {
            modify_pwd_new_edit?.setText("")
        }
    }

    private fun updatePassword(password: String, newpassword: String) {
        val newToken = JSONObject()
        // Missing uid or token default to "", and the request is sent anyway with those empty
        // values.
        newToken.put("uid", PreferenceStore.getString("uid", ""))
        newToken.put("token", PreferenceStore.getString("token", ""))
        newToken.put("appid", "20")
        newToken.put("password", password)
        newToken.put("newpassword", newpassword)
        // The whole object is serialized to a single string and passed with "2" as the two
        // arguments of updatePwd.
        val token = newToken.toString()
        apiService.updatePwd("2", token).enqueue(object : Callback<ResponseBody> {
            // Network failures show a message and leave the screen open.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                "网络错误，修改密码失败".showToast(this@UpdatePwdActivity)
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    // A non-2xx status or a null body falls through silently, with no toast and
                    // the screen left open.
                    if (response.isSuccessful && response.body() != null) {
                        val res = response.body()!!.string()
                        val answer = JSONObject(res)
                        val data = answer.optJSONObject("error")
                        val no = data.optString("no")
                        // For example, {"error":{"no":"0"}} shows success and finishes, while
                        // {"error":{"no":"1","desc":"x"}} shows "x".
                        if (no == "0") {
                            "修改密码成功".showToast(this@UpdatePwdActivity)
                            finish()
                        } else {
                            val desc = data.optString("desc")
                            desc.showToast(this@UpdatePwdActivity)
                        }
                    }
                } catch (e: Exception) {
                    // Non-JSON bodies or a missing "error" object end here. They are only logged
                    // and the user sees nothing.
                    e.printStackTrace()
                }
            }
        })
    }
}
