package com.ixneren.android.iweekly.util

import android.content.Context
import android.content.SharedPreferences
import cn.com.drararel.SlateApplication

/**
 * The app's key-value settings (login, column choice, audio state ...), kept in one
 * SharedPreferences file of the application context.
 */
object PreferenceStore {
    private const val FILE_NAME = "iweekly"

    private val sp: SharedPreferences
        get() = SlateApplication.appContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    /** The stored value of [key] with the type of [default], or [default] when absent. */
    @JvmStatic
    fun get(key: String, default: Any): Any = when (default) {
        is Boolean -> sp.getBoolean(key, default)
        is Int -> sp.getInt(key, default)
        is Long -> sp.getLong(key, default)
        is Float -> sp.getFloat(key, default)
        else -> sp.getString(key, default.toString()) ?: default
    }

    /** Stores [value] under [key] with its own type (other types as their text). */
    @JvmStatic
    fun put(key: String, value: Any?) {
        val editor = sp.edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value?.toString())
        }
        editor.apply()
    }

    @JvmStatic
    fun getString(key: String, default: String): String = sp.getString(key, default) ?: default

    @JvmStatic
    fun putString(key: String, value: String?) = put(key, value)

    @JvmStatic
    fun getInt(key: String, default: Int): Int = sp.getInt(key, default)

    @JvmStatic
    fun putInt(key: String, value: Int) = put(key, value)

    @JvmStatic
    fun getBoolean(key: String, default: Boolean): Boolean = sp.getBoolean(key, default)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = put(key, value)
}
