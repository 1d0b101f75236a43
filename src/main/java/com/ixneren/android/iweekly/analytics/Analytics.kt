/*
 * Records named events, but only after init has turned tracking on; until then every call returns
 * at once. Each public method passes a fixed event name and its arguments to event, which writes
 * one log line and sends the event to Flurry with its values keyed by position. Nothing in this
 * object turns tracking off again.
 */
package com.ixneren.android.iweekly.analytics

import android.util.Log
import com.flurry.android.FlurryAgent

/**
 * Event tracking of the app: every call records one named event with its values in the log and
 * hands it to Flurry (values as "v0", "v1" ...).
 */
object Analytics {
    private const val TAG = "Analytics"
    /**
     * Tracking is off until init runs; events from calls made before then are dropped, not queued.
     */
    private var enabled = false

    private fun event(name: String, vararg values: Any?) {
        if (!enabled) return
        // For example, event("tag_view", "news", null) logs tag_view(news,null).
        Log.i(TAG, name + values.joinToString(",", "(", ")"))
        // Keys follow position, not parameter names, so trackTagView("news", null) sends
        // {v0="news", v1="null"}. A null value reaches Flurry as the text "null" because toString
        // on a null Any? gives that string.
        FlurryAgent.logEvent(name, values.withIndex().associate { "v${it.index}" to it.value.toString() })
    }

    /**
     * Call once at start, before any tracking method; a second call only sets the flag again.
     */
    @JvmStatic fun init() { enabled = true }
    /**
     * This event takes no values, so Flurry gets an empty map.
     */
    @JvmStatic fun start() = event("app_start")
    @JvmStatic fun trackAppClose() = event("app_close")
    @JvmStatic fun trackDrawerOpen() = event("drawer_open")
    @JvmStatic fun trackLogin() = event("login_open")
    @JvmStatic fun trackPeriodicalSub() = event("periodical_sub")
    @JvmStatic fun trackTagView(tagName: String?, catName: String?) = event("tag_view", tagName, catName)
    @JvmStatic fun trackPlay(articleId: String?, auto: String?) = event("audio_play", articleId, auto)
    @JvmStatic fun trackAiOpen(from: String?, poster: Any?) = event("ai_open", from, poster)
    /**
     * Booleans also go through toString, so think=true arrives as v0="true".
     */
    @JvmStatic fun trackAiSend(think: Boolean, search: Boolean, content: String?, kind: String?) = event("ai_send", think, search, content, kind)
    @JvmStatic fun recordShow(advId: String?) = event("adv_show", advId)
    @JvmStatic fun recordClick(advId: String?) = event("adv_click", advId)
    @JvmStatic fun trackSubscribeClick(hasAudio: String?, articleId: String?) = event("subscribe_click", hasAudio, articleId)
    @JvmStatic fun trackFloatAudioClick(articleId: String?, expand: String?) = event("float_audio_click", articleId, expand)
    @JvmStatic fun trackAudioPlay(page: String?, button: String?, articleId: String?) = event("audio_play_click", page, button, articleId)
    @JvmStatic fun trackAudioPause(page: String?, button: String?, articleId: String?) = event("audio_pause_click", page, button, articleId)
    /**
     * page_start and page_end carry the same three values in the same order, page, tagName and
     * articleId as v0 to v2.
     */
    @JvmStatic fun onPageStart(page: String?, tagName: String?, articleId: String?) = event("page_start", page, tagName, articleId)
    @JvmStatic fun onPageEnd(page: String?, tagName: String?, articleId: String?) = event("page_end", page, tagName, articleId)
    @JvmStatic fun onPlayListOpen(articleId: String?) = event("playlist_open", articleId)
    /**
     * Sends five values, v0 to v4, in the order articleId, tagName, itemId, page, auto.
     */
    @JvmStatic fun onPlayListItemClick(articleId: String?, tagName: String?, itemId: String?, page: String?, auto: String?) = event("playlist_item_click", articleId, tagName, itemId, page, auto)
    @JvmStatic fun onDeleteArticle(articleId: String?) = event("playlist_delete", articleId)
    @JvmStatic fun onRetreatClick(articleId: String?) = event("audio_retreat_click", articleId)
    @JvmStatic fun onSpeedClick(articleId: String?) = event("audio_speed_click", articleId)
    @JvmStatic fun trackArticleClick(articleId: String?, tagName: String?, columnId: String?, page: String?, position: String?) = event("article_click", articleId, tagName, columnId, page, position)
    @JvmStatic fun trackBannerClick(tagName: String?, catName: String?, articleId: String?, advId: String?, position: String?) = event("banner_click", tagName, catName, articleId, advId, position)
    @JvmStatic fun trackBannerExposure(tagName: String?, catName: String?, articleId: String?, advId: String?, position: String?) = event("banner_exposure", tagName, catName, articleId, advId, position)
    @JvmStatic fun trackAdv(columnId: String?, columnName: String?, advId: String?) = event("feed_adv_show", columnId, columnName, advId)
    @JvmStatic fun trackVideoAdShow(advId: String?) = event("video_adv_show", advId)
    @JvmStatic fun trackVideoAdClick(advId: String?) = event("video_adv_click", advId)
    @JvmStatic fun trackFavoritePage() = event("favorite_page")
    @JvmStatic fun trackClearCache() = event("clear_cache")
    @JvmStatic fun trackPushSwitch() = event("push_switch")
    @JvmStatic fun trackPopupShow() = event("more_popup_show")
    /**
     * Every call is logged under the single event name pay_event, whatever name it is given, with
     * name as v0 and value as v1.
     */
    @JvmStatic fun trackEvent(name: String?, value: String?) = event("pay_event", name, value)
    @JvmStatic fun reportSubscriptionShow() = event("subscription_show")
    @JvmStatic fun reportSubscriptionChange(tagName: String?, catName: String?, state: String?) = event("subscription_change", tagName, catName, state)
    @JvmStatic fun reportColumnMove(tagName: String?, catName: String?, position: String?) = event("column_move", tagName, catName, position)
}
