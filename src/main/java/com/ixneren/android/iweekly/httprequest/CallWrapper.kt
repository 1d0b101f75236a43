/*
 * Turns both of OkHttp's outcomes into one HttpResponse. A transport failure, or a body that
 * cannot be read, becomes code -1 with a null body; otherwise the HTTP code and the body text are
 * passed on.
 */
package com.ixneren.android.iweekly.httprequest

import android.os.Handler
import android.os.Looper
import com.ixneren.android.iweekly.httpcallback.OnHttpCallback
import com.ixneren.android.iweekly.httpmodel.HttpResponse
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/**
 * One prepared request of HttpClient; enqueue sends it and hands the answer to the callback on
 * the main thread.
 */
class CallWrapper(private val call: Call) {

    /**
     * An OkHttp Call can be enqueued only once, so each CallWrapper supports a single enqueue.
     */
    fun enqueue(callback: OnHttpCallback) {
        // The handler is bound to the main looper, so enqueue works the same from any calling
        // thread.
        val main = Handler(Looper.getMainLooper())
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                main.post { callback.onResponse(HttpResponse<String>(-1, null)) }
            }

            override fun onResponse(call: Call, response: Response) {
                val answer = try {
                    // The body is read on OkHttp's thread, and use closes the response even if
                    // reading fails. A response without a body gives null.
                    response.use { HttpResponse<String>(it.code(), it.body()?.string()) }
                } catch (e: IOException) {
                    HttpResponse<String>(-1, null)
                }
                main.post { callback.onResponse(answer) }
            }
        })
    }
}
