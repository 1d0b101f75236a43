/*
 * Extensions that set a LiveData of ResultState from either a thrown Throwable, mapped by
 * ExceptionHandle, or an ApiResponse. Both assign value, so they must run on the main thread.
 */
package com.ixneren.android.iweekly.net

import androidx.lifecycle.MutableLiveData
import com.ixneren.android.iweekly.net.exception.AppException
import com.ixneren.android.iweekly.net.exception.ExceptionHandle


/**
 *   Throwable -> ResultState 错误
 */
fun <T> MutableLiveData<ResultState<T>>.paresException(e: Throwable) {
    this.value = ResultState.onAppError(ExceptionHandle.INSTANCE.handleException(e))
}


/**
 *  ApiResult<T> ->ResultState<T>
 */
fun <T> MutableLiveData<ResultState<T>>.paresResult(result: ApiResponse<T>) {
    // Only isSuccess picks the branch. On failure, the response code and message become an
    // AppException.
    value = when {
        result.isSuccess -> {
            ResultState.onAppSuccess(result.responseData, result.responseMsg)
        }
        else -> {
            ResultState.onAppError(AppException(result.responseCode, result.responseMsg))
        }
    }
}
