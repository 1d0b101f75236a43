/*
 * Wraps a single url and builds POST calls to it with a plain-text UTF-8 body. All instances share
 * one OkHttpClient, which is created on first use with 60-second connect and read timeouts.
 * request only prepares the call; nothing is sent until the returned CallWrapper is enqueued.
 */
package com.ixneren.android.iweekly.http

import com.ixneren.android.iweekly.httprequest.CallWrapper
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import java.util.concurrent.TimeUnit

/**
 * Posts a text body (the encrypted code requests) to one url: HttpClient.create(url).request(body)
 * gives the call, CallWrapper.enqueue sends it.
 */
class HttpClient private constructor(private val url: String) {

    fun request(content: String): CallWrapper {
        val body = RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), content)
        return CallWrapper(client.newCall(Request.Builder().url(url).post(body).build()))
    }

    companion object {
        private val client: OkHttpClient by lazy {
            OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build()
        }

        @JvmStatic
        fun create(url: String): HttpClient = HttpClient(url)
    }
}
