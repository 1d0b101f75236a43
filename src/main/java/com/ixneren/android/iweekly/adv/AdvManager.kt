/*
 * Fetches the ad list from the server and parses it into an AdvResponse, which goes to the
 * caller's AdvCallback. The one shared instance is made lazily by getInstance on first use. Each
 * call to load sends a new request.
 */
package com.ixneren.android.iweekly.adv

import android.util.Log
import cn.com.drararel.SlateApplication
import cn.com.obrafen.CommonApplication
import com.google.gson.Gson
import com.ixneren.android.iweekly.BuildConfig
import com.ixneren.android.iweekly.bean.AdvResponse
import com.ixneren.android.iweekly.net.iweeklyUrlApiService
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Loads the app's ads (splash, banners, in-feed) from the server's ad list.
 */
class AdvManager private constructor() {

    fun interface AdvCallback {
        /** The server's ads, or null when they could not be had. */
        fun onAdvLoaded(data: AdvResponse?)
    }

    fun load(callback: AdvCallback) {
        // The screen size is sent as width*height, for example 1080*1920.
        val resolution = "${SlateApplication.screenWidth}*${SlateApplication.screenHeight}"
        iweeklyUrlApiService.getAdvData(CommonApplication.city ?: "", "", BuildConfig.VERSION_NAME, resolution, "")
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    val data = try {
                        // A missing body gives null, and a body Gson cannot parse throws and is
                        // logged, so in both cases the callback gets null, just as it does on a
                        // network failure.
                        response.body()?.string()?.let { Gson().fromJson(it, AdvResponse::class.java) }
                    } catch (e: Exception) {
                        Log.w("AdvManager", "bad ad list", e)
                        null
                    }
                    callback.onAdvLoaded(data)
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) = callback.onAdvLoaded(null)
            })
    }

    companion object {
        private val shared by lazy { AdvManager() }

        @JvmStatic
        fun getInstance(): AdvManager = shared
    }
}
