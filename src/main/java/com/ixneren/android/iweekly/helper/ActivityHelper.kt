package com.ixneren.android.iweekly.helper

import android.app.Activity
import cn.com.obrafen.util.ActivityStack

/**
 * Registers each page in the app's activity stack, so that the app can close them all at exit.
 */
object ActivityHelper {
    @JvmStatic
    fun setup(activity: Activity) {
        ActivityStack.getInstance().push(activity)
    }
}
