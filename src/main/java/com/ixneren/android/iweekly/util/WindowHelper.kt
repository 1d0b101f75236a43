package com.ixneren.android.iweekly.util

import android.app.Activity
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat

/**
 * Window and status-bar settings of full-screen pages.
 */
object WindowHelper {
    @JvmStatic
    fun fullScreen(window: Window) {
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    /** Dark status-bar icons when [light] is true. */
    @JvmStatic
    fun setLightStatusBar(activity: Activity, light: Boolean) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = light
    }

    @JvmStatic
    fun setStatusBarColor(activity: Activity, colorRes: Int) {
        activity.window.statusBarColor = ContextCompat.getColor(activity, colorRes)
    }

    /** Full screen with the content drawn under the system bars. */
    @JvmStatic
    fun setupWindow(window: Window) {
        fullScreen(window)
        WindowCompat.setDecorFitsSystemWindows(window, false)
    }
}
