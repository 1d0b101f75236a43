/*
 * Lazily created singleton that owns the Retrofit RequestService and turns each chat operation
 * into a JSON POST. init must run before any request method. It stores the application context,
 * builds the OkHttp client with 100-second timeouts, creates the service against AI_URL's base
 * URL, initializes RequestParams and installs the RxJava error handler. Each request method takes
 * a parameter map from RequestParams, serializes it and enqueues the call, so results reach the
 * given Callback on the main thread.
 */
package com.evnedor.ai.shao.ai.network;
import cn.com.obrafen.iweekly.ai.network.AI_URL;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.evnedor.ai.shao.ai.network.bean.AiChatHistoryDataBean;
import com.evnedor.ai.shao.ai.network.bean.AiChatHistoryListBean;
import cn.com.obrafen.iweekly.ai.network.bean.BasicResult;
import cn.com.obrafen.iweekly.ai.network.bean.CreateAiChatBean;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import com.ixneren.android.iweekly.utils.LogUtil;

public class RequestManager {
    // 超时时间定义为 100s
    public static final int HTTP_REQUEST_TIMEOUT = 100 * 1000;
    // 读取超时定义为 100s
    public static final int HTTP_READTIMEOUT_TIMEOUT = 100 * 1000;
    /**
     * Holds the application context, so this static field never references an Activity.
     */
    public static Context mContext;
    private static RequestManager mInstance;
    /**
     * Null until init, and every request method dereferences it.
     */
    private RequestService mRequestService;

    /**
     * Serializes the parameter map to JSON with a fresh Gson and sends it as application/json;
     * every POST body in this class is built here.
     */
    private RequestBody createRequestBody(HashMap<String, Object> paramMap) {
        String strRegisterDatas = new Gson().toJson(paramMap);
        return RequestBody.create(MediaType.get("application/json"), strRegisterDatas);
    }

    private HttpLoggingInterceptor getHttpLoggingInterceptor() {
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                // 打印返回消息
                LogUtil.log("返回结果:" + message);
            }
        });
        httpLoggingInterceptor.setLevel(level);
        return httpLoggingInterceptor;
    }

    public static synchronized RequestManager getInstance() {
        if (mInstance == null) {
            mInstance = new RequestManager();
        }
        return mInstance;
    }

    /**
     * Retries on connection failure. Connect and write share the 100-second HTTP_REQUEST_TIMEOUT,
     * and reads use HTTP_READTIMEOUT_TIMEOUT.
     */
    private OkHttpClient getRetrofitOkHttpClient(final Context context,
                                                 HttpLoggingInterceptor loggingInterceptor) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(HTTP_REQUEST_TIMEOUT, TimeUnit.MILLISECONDS)
                .writeTimeout(HTTP_REQUEST_TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(HTTP_READTIMEOUT_TIMEOUT, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true);
        return builder.build();

    }

    private void setErrorHandler() {
        // The handler is process-wide and replaces any handler already set in RxJavaPlugins.
        RxJavaPlugins.setErrorHandler(throwable -> {
            if (throwable instanceof UndeliverableException) {
                Log.e("RxJavaPluginsError", "Suppressed UndeliverableException: " + throwable.getCause());
            } else {
                // Any other throwable is rethrown wrapped in a RuntimeException instead of being
                // swallowed.
                throw new RuntimeException("Unexpected Throwable in RxJavaPlugins error handler", throwable);
            }
        });
    }

    /**
     * The body is the common parameters plus title.
     */
    public void createAiChat(Callback<CreateAiChatBean> callback, String title) {
        HashMap<String, Object> paramMap = RequestParams.getInstance().createAiChatParams(title);
        mRequestService.createAiChatRequest(createRequestBody(paramMap)).enqueue(callback);
    }

    /**
     * Builds the Retrofit instance from the given builder and returns an implementation of the
     * service interface; init calls it once per run.
     */
    public <T> T createService(Class<T> service, Retrofit.Builder builder) {
        Retrofit retrofit = builder.build();
        return retrofit.create(service);
    }

    public void deleteAiChatHistory(Callback<BasicResult> callback, int sessionId) {
        HashMap<String, Object> paramsMap = RequestParams.getInstance().deleteAiChatHistoryParams(sessionId);
        mRequestService.deleteAiChatHistory(createRequestBody(paramsMap)).enqueue(callback);
    }

    public void getAiChatHistory(Callback<AiChatHistoryDataBean> callback, int sessionId) {
        HashMap<String, Object> paramsMap = RequestParams.getInstance().getAiChatHistoryParams(sessionId);
        mRequestService.getAiChatHistory(createRequestBody(paramsMap)).enqueue(callback);
    }

    public void getAiChatHistoryList(Callback<AiChatHistoryListBean> callback) {
        HashMap<String, Object> paramsMap = RequestParams.getInstance().commonParamMap();
        mRequestService.getAiChatHistoryListRequest(createRequestBody(paramsMap)).enqueue(callback);
    }

    public RequestService getRequestService() {
        return mRequestService;
    }

    /**
     * Calling init again rebuilds the client and service and resets the RxJava handler.
     * RequestParams is initialized here, so its common values are filled before the first request.
     */
    public void init(Context context) {
        mContext = context.getApplicationContext();
        Class<RequestService> serviceClass = RequestService.class;
        OkHttpClient okHttpClient = getRetrofitOkHttpClient(mContext, getHttpLoggingInterceptor());
        mRequestService = createService(serviceClass,
                new Retrofit.Builder()
                        .client(okHttpClient)
                        .baseUrl(AI_URL.getBaseUrl())
                        // callbacks on the main thread, as on a device, also on a plain JVM (Robolectric)
                        .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create()));
        RequestParams.getInstance().init(mContext);
        // 设置 RxJavaPlugins ErrorHandler：忽略 UndeliverableException，其余异常抛出
        setErrorHandler();
    }
}
