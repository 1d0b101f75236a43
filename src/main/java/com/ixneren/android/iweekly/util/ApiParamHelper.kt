package com.ixneren.android.iweekly.util

import android.content.Context
import android.net.ConnectivityManager
import android.provider.Settings
import android.view.View
import android.view.animation.Animation
import org.json.JSONObject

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

    /** False for an empty field, which then shakes with [shake] so the user sees what is missing. */
    @JvmStatic
    fun checkInput(text: String?, view: View?, shake: Animation?): Boolean {
        if (!text.isNullOrEmpty()) return true
        if (shake != null) view?.startAnimation(shake)
        return false
    }

    /** A mainland mobile number: 11 digits starting with 1. */
    @JvmStatic
    fun isValidPhone(phone: String?): Boolean = phone != null && Regex("1\\d{10}").matches(phone)

    /** Puts one request parameter into [json]. */
    @JvmStatic
    fun put(json: JSONObject, key: String, value: Any?) {
        json.put(key, value)
    }

    /** The app's version name, as the server's {{appVersion}} parameter. */
    @JvmStatic
    fun getAppVersion(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    /** A time in epoch seconds as the lists show it: HH:mm today, yyyy-MM-dd before. */
    @JvmStatic
    fun formatTime(seconds: Long): String {
        if (seconds == 0L) return ""
        val time = java.util.Date(seconds * 1000)
        val day = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA)
        return if (day.format(time) == day.format(java.util.Date())) java.text.SimpleDateFormat("HH:mm", java.util.Locale.CHINA).format(time) else day.format(time)
    }
}
