package com.ixneren.android.iweekly.config

/**
 * Every server address of the app, built from ONE setting: the system property "iweekly.server"
 * (for example http://127.0.0.1:PORT/). Its default is the host the code already names.
 * Read on each call, so a test or the start command may set it before the first request.
 */
object ApiConfig {

    const val SERVER_PROPERTY = "iweekly.server"
    const val DEFAULT_SERVER = "http://api.newsapp.example/"

    /** WeChat app id: a placeholder, no real id is known. */
    private const val WX_APP_ID = "YOUR_WECHAT_APP_ID"

    /** The server root, always ending in "/". */
    @JvmStatic
    fun server(): String {
        val s = System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER).trim()
        return if (s.endsWith("/")) s else "$s/"
    }

    /** Entry of the user API that takes the encrypted code posts (HttpClient) and avatar uploads. */
    val baseUrl: String
        get() = server() + "user/api"

    /** Encrypted SMS/e-mail code requests. */
    val verifyCodeUrl: String
        get() = server() + "user/sendcode"

    val privacyUrl: String
        get() = server() + "web/privacy.html"

    val agreementUrl: String
        get() = server() + "web/agreement.html"

    @JvmStatic
    fun periodicalSubUrl(): String = server() + "web/periodical.html"

    /** The account deletion page of the signed-in user (uid and usertoken name the account). */
    @JvmStatic
    fun accountCancelUrl(): String = server() + "web/accountcancel.html?uid=" +
        com.ixneren.android.iweekly.util.PreferenceStore.getString("uid", "") + "&usertoken=" +
        com.ixneren.android.iweekly.util.PreferenceStore.getString("token", "")

    /** Web page of one article (push and na_tag links). */
    fun getArticleUrl(articleId: String): String = server() + "web/article/" + articleId + ".html"

    /** Saves the user's subscribed columns (userid, tagname). */
    fun getTagUrl(): String = server() + "slateInterface/v11/app_20/android/tag/subscribe"

    /** Saves the order of the user's columns (userid, tagname, position). */
    fun getSortUrl(): String = server() + "slateInterface/v11/app_20/android/tag/sort"

    fun getWxAppId(): String = WX_APP_ID
}
