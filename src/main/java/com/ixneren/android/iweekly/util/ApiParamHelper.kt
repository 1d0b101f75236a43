package com.ixneren.android.iweekly.util

import android.content.Context
import android.net.ConnectivityManager
import android.provider.Settings

/**
 * Request parameters that several screens send: the device id, and whether the server can be
 * asked at all.
 */
object ApiParamHelper {

    /**
     * True when the device has a network connection, so that the current privacy agreement can be
     * fetched from the server; otherwise the splash shows the text built into the app.
     */
    @JvmStatic
    fun isPrivacyAgreed(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return cm?.activeNetworkInfo?.isConnected == true
    }

    /** The device's Android id, the device id that the server keys devices by. */
    @JvmStatic
    fun getDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /** A time in epoch seconds as the lists show it: HH:mm today, yyyy-MM-dd before. */
    @JvmStatic
    fun formatTime(seconds: Long): String {
        if (seconds == 0L) return ""
        val time = java.util.Date(seconds * 1000)
        val day = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA)
        return if (day.format(time) == day.format(java.util.Date())) java.text.SimpleDateFormat("HH:mm", java.util.Locale.CHINA).format(time) else day.format(time)
    }
}
