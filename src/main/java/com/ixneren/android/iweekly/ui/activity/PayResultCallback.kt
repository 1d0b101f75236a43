/*
 * Turns a payment result into a server report and a status screen. On both success and error it
 * calls notifyServerPayStatus with the callback message as the status value. It then opens
 * PayStatusActivity with the pay type, the order id, "success" or "error", and the orderInfo JSON
 * that createOrder stored.
 */
package com.ixneren.android.iweekly.ui.activity

import android.content.Intent

import com.ixneren.android.iweekly.bean.PayOrderResponse

import com.ixneren.android.iweekly.util.PreferenceStore
import com.ixneren.android.iweekly.util.withExtras

import com.ixneren.android.iweekly.util.TitleStyler

class PayResultCallback(
    private val activity: PayListActivity,
    private val payType: String,
    private val response: PayOrderResponse
) : TitleStyler.Callback {

    override fun onSuccess(message: String) {
        // The report is only enqueued here, so PayStatusActivity starts before it completes;
        // PayListActivity finishes later through queryUserPermission.
        activity.notifyServerPayStatus(payType, message, response.data.oid)
        
        activity.startActivity(
            Intent(activity, PayStatusActivity::class.java).withExtras(
                "payType" to payType,
                "oid" to response.data.oid,
                "status" to "success",
                "orderInfo" to PreferenceStore.get("orderInfo","").toString()
            )
        )
    }

    override fun onError(message: String) {
        activity.notifyServerPayStatus(payType, message, response.data.oid)
        
        activity.startActivity(
            Intent(activity, PayStatusActivity::class.java).withExtras(
                "payType" to payType,
                "oid" to response.data.oid,
                "status" to "error",
                "orderInfo" to PreferenceStore.get("orderInfo","").toString()
            )
        )
    }
}
