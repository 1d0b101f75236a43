package com.ixneren.android.iweekly.httpcallback

import com.ixneren.android.iweekly.httpmodel.HttpResponse

/**
 * Receives the answer of a CallWrapper request on the main thread; a failed request gives a
 * response without body.
 */
interface OnHttpCallback {
    fun onResponse(response: HttpResponse<String>?)
}
