package com.ixneren.android.iweekly.net

import com.ixneren.android.iweekly.bean.Error
import com.ixneren.android.iweekly.config.ApiConfig
import com.ixneren.android.iweekly.net.exception.AppException
import android.os.Handler
import android.os.Looper
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/**
 * The four Retrofit services of the app. Every base URL is built from ApiConfig.server(), i.e. the
 * system property "iweekly.server". ApiService's paths ("user/login", "/api/shownews" ...) are all
 * rooted at the server, so each service uses the server root as its base. The property is read on
 * every call, so it may be set (or changed) any time before a request.
 */
private val okHttpClient: OkHttpClient by lazy {
    OkHttpClient.Builder()
        .connectTimeout(60, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .build()
}

/**
 * Callbacks run on the main thread, as Retrofit does by itself on a device; stated here so that
 * the same holds on a plain JVM (Robolectric), where Retrofit would call back on OkHttp's threads.
 */
private val mainThread = Executor { Handler(Looper.getMainLooper()).post(it) }

private fun createService(baseUrl: String): ApiService = Retrofit.Builder()
    .baseUrl(baseUrl)
    .client(okHttpClient)
    .callbackExecutor(mainThread)
    .addConverterFactory(GsonConverterFactory.create())
    .build()
    .create(ApiService::class.java)

/** One service per base URL, so a new iweekly.server value (another test's server) takes effect. */
private val services = ConcurrentHashMap<String, ApiService>()

private fun service(baseUrl: String): ApiService = services.getOrPut(baseUrl) { createService(baseUrl) }

private val userService: ApiService get() = service(ApiConfig.server())
private val contentService: ApiService get() = service(ApiConfig.server())
private val buyService: ApiService get() = service(ApiConfig.server())
private val cardService: ApiService get() = service(ApiConfig.server())

/** User service (user/...). Kotlin callers use the property or getApiService(). */
val apiService: ApiService
    @JvmName("apiServiceValue") get() = userService

/** Content service (columns, articles, config, favourites, search). */
val iweeklyUrlApiService: ApiService
    @JvmName("iweeklyUrlApiServiceValue") get() = contentService

/** Buy service (viplist/..., order/..., product/...). */
val iweeklyBuyUrlApiService: ApiService
    @JvmName("iweeklyBuyUrlApiServiceValue") get() = buyService

/** Card service (comments under /vt/app20/card/api/...). */
val iweeklyCardUrlApiService: ApiService
    @JvmName("iweeklyCardUrlApiServiceValue") get() = cardService

fun getApiService(): ApiService = userService

fun getIweeklyUrlApiService(): ApiService = contentService

fun getIweeklyBuyUrlApiService(): ApiService = buyService

fun getIweeklyCardUrlApiService(): ApiService = cardService

/**
 * Reply wrapper of the suspend calls: {"error":{"no":0,"desc":""},"data":{...}}. error.no 0 means
 * success.
 */
data class ApiResponse<T>(
    var error: Error? = Error(),
    var data: T? = null
) {
    val isSuccess: Boolean get() = error == null || error!!.no == 0
    val responseCode: Int get() = error?.no ?: 0
    val responseMsg: String get() = error?.desc ?: ""
    val responseData: T? get() = data
}

/** State of one request as the view models post it. */
sealed class ResultState<out T> {
    data class Success<out T>(val data: T?, val msg: String = "") : ResultState<T>()
    data class Error(val error: AppException) : ResultState<Nothing>()
    object Loading : ResultState<Nothing>()

    companion object {
        @JvmStatic
        fun <T> onAppSuccess(data: T?, msg: String = ""): ResultState<T> = Success(data, msg)

        @JvmStatic
        fun <T> onAppError(error: AppException): ResultState<T> = Error(error)

        @JvmStatic
        fun <T> onAppLoading(): ResultState<T> = Loading
    }
}

/** Hands a ResultState to the matching callback; Loading calls onLoading. */
fun <T> parseState(
    resultState: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)? = null,
    onLoading: (() -> Unit)? = null
) {
    when (resultState) {
        is ResultState.Success -> resultState.data?.let(onSuccess)
        is ResultState.Error -> onError?.invoke(resultState.error)
        is ResultState.Loading -> onLoading?.invoke()
    }
}
