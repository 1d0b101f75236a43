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
}
