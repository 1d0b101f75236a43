/*
 * Retrofit callback that ignores both responses and failures, for requests whose result is never
 * used.
 */
package com.ixneren.android.iweekly.ui.activity

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ResponseCallback : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
    }

}
