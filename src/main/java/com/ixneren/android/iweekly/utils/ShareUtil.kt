package com.ixneren.android.iweekly.utils

import android.content.Context
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.ixneren.android.iweekly.config.ApiConfig

/**
 * Registers the app with the WeChat SDK, through which sharing and WeChat login go; authorises a
 * ShareSDK platform for third-party login and binding.
 */
object ShareUtil {
    /** ShareSDK platform names; the screens pick 0 (Weibo), 1 (WeChat) and 4 (QQ). */
    @JvmField
    val platformNames = arrayOf("SinaWeibo", "Wechat", "WechatMoments", "QZone", "QQ")

    @JvmStatic
    fun register(context: Context) {
        WXAPIFactory.createWXAPI(context, ApiConfig.getWxAppId(), true).registerApp(ApiConfig.getWxAppId())
    }

    /** Asks the platform for the user (action 8 on success), reporting to [listener]. */
    @JvmStatic
    fun authorize(platformName: String, listener: PlatformActionListener) {
        val platform = ShareSDK.getPlatform(platformName)
        platform.setPlatformActionListener(listener)
        platform.showUser(null)
    }
}
