package com.ixneren.android.iweekly.helper

import cn.com.obrafen.util.ActivityStack

/**
 * Leaving the app: closes every page that ActivityHelper registered and the screens on ActivityStack.
 */
object AppManager {
    @JvmStatic
    fun exitApp() {
        ActivityStack.getInstance().finishAll()
        ActivityHelper.finishAll()
    }
}
