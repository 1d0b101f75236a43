/*
 * Handles push events. A notification tap is parsed from its JSON extras and opens exactly one
 * target, chosen in order: an article id first, then a url, then a column name. A new registration
 * id is saved locally, then sent with the stored uid to the server, and the server's answer is not
 * read.
 */
package com.ixneren.android.iweekly.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ixneren.android.iweekly.config.ApiConfig
import com.ixneren.android.iweekly.navigation.ArticleNavigator
import com.ixneren.android.iweekly.net.getIweeklyUrlApiService
import com.ixneren.android.iweekly.ui.activity.ArticleDetailActivity
import com.ixneren.android.iweekly.util.ActivityLauncher
import com.ixneren.android.iweekly.util.PreferenceStore
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * What the push receiver does: a tapped notification opens its article (extras "articleid",
 * "tagname"), its link ("url") or its column ("tagname" alone); a new registration id is kept and sent to the server.
 */
object PushHandler {

    @JvmStatic
    fun handleNotificationClick(context: Context?, extras: String?) {
        // A missing context or empty extras ends the handling with nothing opened.
        if (context == null || extras.isNullOrEmpty()) return
        val json = try {
            JSONObject(extras)
        } catch (e: Exception) {
            // Extras that are not valid JSON are ignored without an error.
            return
        }
        val articleId = json.optString("articleid")
        val url = json.optString("url")
        // optString gives an empty string for a missing key, so each branch is tried only when the
        // earlier keys are absent or empty.
        if (articleId.isNotEmpty()) {
            val bundle = Bundle()
            bundle.putString("link", ApiConfig.getArticleUrl(articleId))
            bundle.putString("articleId", articleId)
            bundle.putString("tagName", json.optString("tagname"))
            bundle.putString("from", "2")
            ActivityLauncher.start(context, ArticleDetailActivity::class.java, bundle)
        } else if (url.isNotEmpty()) {
            ArticleNavigator.openLink(context, url)
        } else if (json.optString("tagname").isNotEmpty()) {
            ArticleNavigator.openColumn(context, json.optString("tagname"))
        }
    }

    @JvmStatic
    fun handleRegistration(context: Context, registrationId: String) {
        // Saved before the request, so the id is kept even if sending it fails.
        PreferenceStore.putString("registrationId", registrationId)
        val data = JSONObject()
        data.put("registrationId", registrationId)
        data.put("uid", PreferenceStore.getString("uid", ""))
        data.put("deviceType", "android")
        getIweeklyUrlApiService().getDeviceInfoForPush("2", data.toString())
            .enqueue(object : Callback<ResponseBody> {
                // Both outcomes are ignored, so a failed upload is not retried from here.
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {}
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {}
            })
    }
}
