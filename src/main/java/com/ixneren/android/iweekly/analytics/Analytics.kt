package com.ixneren.android.iweekly.analytics

import android.util.Log

/**
 * Event tracking of the app: every call records one named event with its values in the log.
 */
object Analytics {
    private const val TAG = "Analytics"
    private var enabled = false

    private fun event(name: String, vararg values: Any?) {
        if (enabled) Log.i(TAG, name + values.joinToString(",", "(", ")"))
    }

    @JvmStatic fun init() { enabled = true }
    @JvmStatic fun start() = event("app_start")
    @JvmStatic fun trackAppClose() = event("app_close")
    @JvmStatic fun trackDrawerOpen() = event("drawer_open")
    @JvmStatic fun trackLogin() = event("login_open")
    @JvmStatic fun trackPeriodicalSub() = event("periodical_sub")
    @JvmStatic fun trackTagView(tagName: String?, catName: String?) = event("tag_view", tagName, catName)
    @JvmStatic fun trackPlay(articleId: String?, auto: String?) = event("audio_play", articleId, auto)
    @JvmStatic fun trackAiOpen(from: String?, poster: Any?) = event("ai_open", from, poster)
    @JvmStatic fun recordShow(advId: String?) = event("adv_show", advId)
    @JvmStatic fun recordClick(advId: String?) = event("adv_click", advId)
}
