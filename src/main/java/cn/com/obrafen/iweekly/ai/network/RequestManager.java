/*
 * Builds and holds the single Retrofit service for the AI endpoints, and wraps each endpoint in a
 * method that takes a Retrofit Callback. getInstance creates the instance on first use with the
 * AiSdk context. init then builds the OkHttp client and the Retrofit service, initializes
 * RequestParams and installs a global RxJava error handler, so getInstance must be called before
 * RequestParams builds any parameters. Each request method takes its parameters from
 * RequestParams, sends them as a JSON body and enqueues the call. Responses reach the callback on
 * the main thread through the configured executor.
 */
package cn.com.obrafen.iweekly.ai.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.com.obrafen.iweekly.ai.network.bean.AiChatHistoryDataBean;
import cn.com.obrafen.iweekly.ai.network.bean.AiChatHistoryListBean;
import cn.com.obrafen.iweekly.ai.network.bean.AiChatSettingsBean;
import cn.com.obrafen.iweekly.ai.network.bean.AiChatTaskStatusBean;
import cn.com.obrafen.iweekly.ai.network.bean.BasicResult;
import cn.com.obrafen.iweekly.ai.network.bean.CreateAiChatBean;
import cn.com.obrafen.iweekly.ai.network.bean.UploadImageBean;

import com.google.gson.Gson;
import com.ixneren.android.iweekly.sdk.AiSdk;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import com.ixneren.android.iweekly.utils.LogUtil;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RequestManager {
    private static RequestManager mInstance;
    private OkHttpClient mHttpClient;
    /**
     * Static and replaced by each init call; holds the application context, not the context passed
     * in.
     */
    public static Context mContext;
    private RequestService mRequestService;

    // 超时时间
    public static final int HTTP_REQUEST_TIMEOUT = 100 * 1000;
    /**
     * Read timeout of 100 * 1000 = 100000 ms, that is 100 seconds, the same as the connect and
     * write limit.
     */
    public static final int HTTP_READTIMEOUT_TIMEOUT = 100 * 1000;


    /**
     * Synchronized so that two threads cannot both see null and build two instances. The first
     * call also runs init, which calls getApplicationContext on AiSdk.getContext(), so that
     * context must not be null.
     */
    public static synchronized RequestManager getInstance() {
        if (mInstance == null) {
            mInstance = new RequestManager();
            mInstance.init(AiSdk.getContext());
        }
        return mInstance;
    }

    public OkHttpClient getOkHttpClient() {
        return mHttpClient;
    }


    /**
     * Can be called again; each call rebuilds the client and the service and replaces the static
     * context. RequestParams.init runs here and must run before any request method builds
     * parameters.
     */
    public void init(Context context) {
        mContext = context.getApplicationContext();
        HttpLoggingInterceptor loggingInterceptor = getHttpLoggingInterceptor();
        mHttpClient = this.getRetrofitOkHttpClient(mContext, loggingInterceptor);
        mRequestService = createService(RequestService.class, new Retrofit.Builder()
                .client(mHttpClient)
                .baseUrl(AI_URL.getBaseUrl())
                // callbacks on the main thread, as on a device, also on a plain JVM (Robolectric)
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()));

        RequestParams.getInstance().init(mContext);
        setErrorHandler();
    }

    private HttpLoggingInterceptor getHttpLoggingInterceptor() {
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                LogUtil.log("" + message);
            }
        });
        loggingInterceptor.setLevel(level);

        return loggingInterceptor;
    }


    /**
     * Connect and write share the 100-second limit. retryOnConnectionFailure lets OkHttp retry
     * after certain connection failures.
     */
    private OkHttpClient getRetrofitOkHttpClient(Context context, HttpLoggingInterceptor loggingInterceptor) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(HTTP_REQUEST_TIMEOUT, TimeUnit.MILLISECONDS)
                .writeTimeout(HTTP_REQUEST_TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(HTTP_READTIMEOUT_TIMEOUT, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true);

        OkHttpClient client = builder.build();
        return client;
    }

    /**
     * Builds a Retrofit instance from the given builder and returns its generated implementation
     * of cls.
     */
    public <T> T createService(Class<T> cls, Retrofit.Builder builder) {
        Retrofit retrofit = builder.build();
        return retrofit.create(cls);
    }


    /**
     * Creates a new Gson for each call and sends the map as application/json. The value types
     * decide the JSON types, so an int sessionId becomes a JSON number.
     */
    private RequestBody createRequestBody(HashMap<String, Object> paramsMap) {
        return RequestBody.create(MediaType.get("application/json"),
                new Gson().toJson(paramsMap));
    }


    public RequestService getRequestService() {
        return mRequestService;
    }

    /**
     * Applies to the whole process. UndeliverableException, which RxJava raises for an error that
     * arrives after its subscriber is gone, is logged and dropped; any other throwable is wrapped
     * and rethrown from the handler.
     */
    private void setErrorHandler() {
        RxJavaPlugins.setErrorHandler(e -> {
            if (e instanceof UndeliverableException) {
                String tag = "RxJavaPluginsError";
                String errorMessage = "Suppressed UndeliverableException: " + e.getCause();
                Log.e(tag, errorMessage);
                return;
            }
            throw new RuntimeException("Unexpected Throwable in RxJavaPlugins error handler", e);
        });
    }

    /**
     * Sends only the common parameters. The endpoint methods below differ only in the
     * RequestParams builder and the RequestService method they use.
     */
    public void getAiChatHistoryList(Callback<AiChatHistoryListBean> callback) {
        HashMap<String, Object> requestParams = RequestParams.getInstance().commonParamMap();
        Call<AiChatHistoryListBean> infoCall = mRequestService.getAiChatHistoryListRequest(
                createRequestBody(requestParams)
        );
        infoCall.enqueue(callback);
    }

    public void getAiChatSettings(Callback<AiChatSettingsBean> callback) {
        HashMap<String, Object> requestParams = RequestParams.getInstance().commonParamMap();
        Call<AiChatSettingsBean> infoCall = mRequestService.getAiChatSettings(
                createRequestBody(requestParams)
        );
        infoCall.enqueue(callback);
    }

    public void createAiChat(Callback<CreateAiChatBean> callback, String title) {
        HashMap<String, Object> requestParams = RequestParams.getInstance().createAiChatParams(title);
        Call<CreateAiChatBean> infoCall = mRequestService.createAiChatRequest(
                createRequestBody(requestParams)
        );
        infoCall.enqueue(callback);
    }

    public void getAiChatHistory(Callback<AiChatHistoryDataBean> callback, int sessionId) {
        HashMap<String, Object> requestParams = RequestParams.getInstance().getAiChatHistoryParams(sessionId);
        Call<AiChatHistoryDataBean> infoCall = mRequestService.getAiChatHistory(
                createRequestBody(requestParams)
        );

        infoCall.enqueue(callback);
    }

    public void deleteAiChatHistory(Callback<BasicResult> callback, int sessionId) {
        HashMap<String, Object> requestParams = RequestParams.getInstance().deleteAiChatHistoryParams(sessionId);
        Call<BasicResult> infoCall = mRequestService.deleteAiChatHistory(
                createRequestBody(requestParams)
        );

        infoCall.enqueue(callback);
    }

    /**
     * Posts the given client id along with the common parameters.
     */
    public void getAiChatTaskStatus(Callback<AiChatTaskStatusBean> callback, String clientId ) {
        HashMap<String, Object> requestParams = RequestParams.getInstance().getAiChatTaskStatusParams(clientId);
        Call<AiChatTaskStatusBean> infoCall = mRequestService.getAiChatTaskStatus(
                createRequestBody(requestParams)
        );
        infoCall.enqueue(callback);

    }

    /**
     * Bad input is reported on the caller's thread with a null Call, before any network work.
     * Valid input is sent as multipart: the file as part "image", typed image/jpeg whatever its
     * format, plus each common parameter as a text/plain part.
     */
    public void uploadImageRequest(Callback<UploadImageBean> callback, String imagePath) {
        if (imagePath == null || imagePath.isEmpty()) {
            if (callback != null) {
                callback.onFailure(null, new IllegalArgumentException("Image path cannot be null or empty"));
            }
            return;
        }

        File imageFile = new File(imagePath);
        if (!imageFile.exists()) {
            if (callback != null) {
                callback.onFailure(null, new IllegalArgumentException("Image file not found at path: " + imagePath));
            }
            return;
        }

        // 创建图片部分
        RequestBody imageRequestBody = RequestBody.create(MediaType.parse("image/jpeg"), imageFile);
        MultipartBody.Part imagePart = MultipartBody.Part.createFormData("image", imageFile.getName(), imageRequestBody);
        Map<String, RequestBody> multipartMap = new HashMap<>();
        HashMap<String, Object> requestParams = RequestParams.getInstance().commonParamMap();


        // Each common parameter becomes its own text part, keyed by the parameter name and holding
        // the value's toString text.
        for (String key : requestParams.keySet()) {
            Object value = requestParams.get(key);
            String paramValue = value.toString();
            RequestBody value_req = RequestBody.create(MediaType.parse("text/plain"), paramValue);
            multipartMap.put(key, value_req);
        }

        Call<UploadImageBean> call = mRequestService.uploadImageRequest(imagePart,multipartMap);
        call.enqueue(callback);
    }

}
