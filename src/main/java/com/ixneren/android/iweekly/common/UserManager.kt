package com.ixneren.android.iweekly.common

import com.ixneren.android.iweekly.common.model.LoginUser
import com.ixneren.android.iweekly.util.PreferenceStore
import org.json.JSONObject

/**
 * The signed-in user's membership, as product/readuserpermission last answered: it lasts until
 * endTime (seconds).
 */
class UserManager private constructor() {

    fun saveUserInfo(data: JSONObject) {
        PreferenceStore.putString(KEY_END_TIME, data.optString("endTime"))
    }

    fun getEndTime(): String = PreferenceStore.getString(KEY_END_TIME, "")

    /** Keeps the signed-in user's login data: uid, token, nickName, avatar, phone. */
    fun saveUser(user: LoginUser) {
        PreferenceStore.putString("uid", user.uid ?: "")
        PreferenceStore.putString("token", user.token ?: "")
        PreferenceStore.putString("nickName", user.nickName ?: "")
        PreferenceStore.putString("avatar", user.avatar ?: "")
        PreferenceStore.putString("phone", user.phone ?: "")
    }

    val uid: String get() = PreferenceStore.getString("uid", "")

    fun getToken(): String = PreferenceStore.getString("token", "")

    /** Forgets the login data and the membership. */
    fun clear() {
        listOf("uid", "token", "nickName", "avatar", "phone", KEY_END_TIME).forEach { PreferenceStore.putString(it, "") }
    }

    companion object {
        const val KEY_END_TIME = "vipEndTime"
        private val shared by lazy { UserManager() }

        @JvmStatic
        fun getInstance(): UserManager = shared

        /**
         * Whether the user may have an article of this level: free articles (level "" or "0")
         * always, paid ones while the membership has not ended.
         */
        @JvmStatic
        fun isVip(level: String?): Boolean {
            if (level.isNullOrEmpty() || level == "0") return true
            val end = shared.getEndTime().toLongOrNull() ?: return false
            return end * 1000 > System.currentTimeMillis()
        }

        /** Whether the user may have the whole of an article of this level (same rule as isVip). */
        @JvmStatic
        fun hasAccess(level: String?): Boolean = isVip(level)

        @JvmStatic
        fun hasLevelAccess(level: String?): Boolean = isVip(level)

        @JvmStatic
        fun isFreeLevel(level: String?): Boolean = isVip(level)
    }
}
