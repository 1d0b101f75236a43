package com.ixneren.android.iweekly.helper

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * Registers each page, so that the app can close them all at exit. It keeps its own list: the
 * log-in and log-out close ActivityStack's screens (ActivityStack.finishAll), not the main screen.
 */
object ActivityHelper {
    private val pages = mutableListOf<WeakReference<Activity>>()

    @JvmStatic
    fun setup(activity: Activity) {
        pages.add(WeakReference(activity))
    }

    fun finishAll() {
        pages.forEach { it.get()?.finish() }
        pages.clear()
    }
}
