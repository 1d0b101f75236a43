package com.ixneren.android.iweekly.helper

import cn.com.obrafen.util.ActivityStack

/**
 * Leaving the app: closes every page that ActivityHelper registered.
 */
object AppManager {
    @JvmStatic
    fun exitApp() {
        ActivityStack.getInstance().finishAll()
    }
}
