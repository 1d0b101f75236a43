package com.ixneren.android.iweekly.util

import android.content.Context

/**
 * Screen measures.
 */
object ViewUtils {
    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /** The view's x and y on the screen. */
    @JvmStatic
    fun getLocationOnScreen(view: android.view.View): IntArray = IntArray(2).also { view.getLocationOnScreen(it) }
}
