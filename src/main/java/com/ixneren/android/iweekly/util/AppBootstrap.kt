package com.ixneren.android.iweekly.util

import android.content.Context
import cn.jpush.android.api.JPushInterface

/**
 * Starts the SDKs that may run only after the user agreed to the privacy policy (push).
 */
object AppBootstrap {
    @JvmStatic
    fun init(context: Context) {
        JPushInterface.init(context)
    }
}
