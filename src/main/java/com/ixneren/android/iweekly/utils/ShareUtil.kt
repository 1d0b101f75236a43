package com.ixneren.android.iweekly.utils

import android.content.Context
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.ixneren.android.iweekly.config.ApiConfig

/**
 * Registers the app with the WeChat SDK, through which sharing and WeChat login go.
 */
object ShareUtil {
    @JvmStatic
    fun register(context: Context) {
        WXAPIFactory.createWXAPI(context, ApiConfig.getWxAppId(), true).registerApp(ApiConfig.getWxAppId())
    }
}
