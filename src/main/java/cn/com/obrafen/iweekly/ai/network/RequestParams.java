/*
 * Builds the parameter maps sent with every AI request. commonParamMap returns a new map of token,
 * app and device details, language, source, app id and environment; the other builders take that
 * map and add one request-specific key. init must run first because the version name, phone model
 * and context come from it, and RequestManager.init does this. uploadImageRequestBody turns the
 * same common parameters into multipart form fields, followed by an optional image part.
 */
package cn.com.obrafen.iweekly.ai.network;

import com.ixneren.android.iweekly.session.SessionHelper;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import com.ixneren.android.iweekly.util.AppInfoHelper;
import com.ixneren.android.iweekly.util.DeviceHelper;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RequestParams {

    private static RequestParams mInstance;
    private String mVersionName;
    private String mPhoneModel;
    private Context mContext;

    /**
     * Synchronized lazy singleton; the instance holds no values until init is called.
     */
    public static synchronized RequestParams getInstance() {
        if (mInstance == null) {
            mInstance = new RequestParams();
        }
        return mInstance;
    }

    public void init(Context context) {
        mContext = context;
        mVersionName = AppInfoHelper.getVersionName(mContext);
        mPhoneModel = AppInfoHelper.getPhoneModel();
    }


    /**
     * Returns a new map on each call, so callers can add keys without affecting other requests.
     * Token, uuid and language are read on each call, while version and model are the values
     * cached by init. env is "dev" when AI_URL.IS_DEBUG is true, otherwise "product".
     */
    public HashMap<String, Object> commonParamMap() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", SessionHelper.getToken());
        params.put("app_version", mVersionName);
        params.put("phone_model", mPhoneModel);
        params.put("uuid", DeviceHelper.getUuid(mContext));
        params.put("type", "android");
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        params.put("language", language);
        params.put("source", AI_URL.APP_SOURCE);
        params.put("appid", AI_URL.APP_ID);
        params.put("env", AI_URL.IS_DEBUG ? "dev" : "product");
        return params;
    }

    public HashMap<String, Object> createAiChatParams(String title) {
        HashMap<String, Object> requestParams = commonParamMap();
        requestParams.put("title", title);
        return requestParams;
    }

    public HashMap<String, Object> getAiChatHistoryParams(int sessionId) {
        HashMap<String, Object> requestParams = commonParamMap();
        requestParams.put("sessionId", sessionId);
        return requestParams;
    }

    public HashMap<String, Object> deleteAiChatHistoryParams(int sessionId) {
        HashMap<String, Object> requestParams = commonParamMap();
        requestParams.put("sessionId", sessionId);
        return requestParams;
    }

    public HashMap<String, Object> getAiChatTaskStatusParams(String clientId) {
        HashMap<String, Object> requestParams = commonParamMap();
        requestParams.put("clientId", clientId);
        return requestParams;
    }


    /**
     * Adds the common fields first, then the image. When imageKey is empty or data is null, the
     * body holds only the text fields.
     */
    public MultipartBody uploadImageRequestBody(String imageKey, byte[] data) {
        HashMap<String, Object> requestParams = commonParamMap();
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
        multipartBuilder.setType(MultipartBody.FORM);
        addParam(multipartBuilder, requestParams);
        addImageParam(multipartBuilder, imageKey, data);
        return multipartBuilder.build();
    }

    /**
     * Each value is added as its toString text.
     */
    private MultipartBody.Builder addParam(MultipartBody.Builder builder, Map<String, Object> params) {
        if (params != null && !params.isEmpty()) {
            Iterator<Map.Entry<String, Object>> iterator = params.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Object> entry = iterator.next();
                builder.addFormDataPart(entry.getKey(), entry.getValue().toString());
            }
        }
        return builder;
    }

    /**
     * The key is used as the file name, with an empty field name. The check is case-sensitive, so
     * photo.png is sent as image/png but photo.PNG as image/jpeg.
     */
    private MultipartBody.Builder addImageParam(MultipartBody.Builder builder, String key, byte[] realBytes) {
        if (TextUtils.isEmpty(key) || realBytes == null) {
            return builder;
        }

        MediaType type = MediaType.parse("image/jpeg");
        if (key.endsWith(".png")) {
            type = MediaType.parse("image/png");
        }

        RequestBody fileBody = RequestBody.create(type, realBytes);
        builder.addFormDataPart("", key, fileBody);
        return builder;
    }

}
