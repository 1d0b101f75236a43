package com.ixneren.android.iweekly.statusbar

import android.app.Activity

/**
 * Status-bar colour of a page.
 */
object StatusBarHelper {
    @JvmStatic
    fun setColor(activity: Activity, color: Int) {
        activity.window.statusBarColor = color
    }
}
