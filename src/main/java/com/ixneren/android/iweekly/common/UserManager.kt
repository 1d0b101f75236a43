package com.ixneren.android.iweekly.common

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

    /** The signed-in user's token; empty when nobody is signed in. */
    fun getToken(): String = PreferenceStore.getString("token", "")

    companion object {
        private const val KEY_END_TIME = "vipEndTime"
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
    }
}
