package com.ixneren.android.iweekly.utils

import android.util.Log

/**
 * Debug log lines of the app, under one tag.
 */
object LogUtil {
    private const val TAG = "iweekly"

    @JvmStatic
    fun log(msg: String?) {
        Log.d(TAG, msg ?: "null")
    }

    @JvmStatic
    fun logTag(tag: String, msg: String?) {
        Log.d(tag, msg ?: "null")
    }
}
