package com.ixneren.android.iweekly.account

import android.content.Context
import cn.jpush.android.api.JPushInterface
import com.ixneren.android.iweekly.util.PreferenceStore

/**
 * The signed-in account as push knows it: pushes for a user go to the alias of their uid.
 */
object AccountManager {
    /** At start: a user who is still signed in gets their push alias again. */
    @JvmStatic
    fun initAccount(context: Context) {
        val uid = PreferenceStore.getString("uid", "")
        if (uid.isNotEmpty()) bindAccount(context, uid)
    }

    @JvmStatic
    fun bindAccount(context: Context, uid: String) {
        JPushInterface.setAlias(context, 0, uid)
    }

    /** Signs the user out on this device: their login data goes and pushes stop reaching them. */
    @JvmStatic
    fun logout(context: Context, uid: String = "") {
        com.ixneren.android.iweekly.common.UserManager.getInstance().clear()
        JPushInterface.setAlias(context, 0, "")
    }

    /** Push on: the "isPush" flag is set and the signed-in user's alias is bound again. */
    @JvmStatic
    fun enablePush(context: Context) {
        PreferenceStore.putBoolean("isPush", true)
        initAccount(context)
    }

    /** Push off: the flag is cleared and the alias removed, so no pushes reach this device. */
    @JvmStatic
    fun disablePush(context: Context) {
        PreferenceStore.putBoolean("isPush", false)
        JPushInterface.setAlias(context, 0, "")
    }
}
