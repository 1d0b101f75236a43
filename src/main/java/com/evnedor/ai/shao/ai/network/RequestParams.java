/*
 * Lazily created singleton that builds the parameter maps sent with every AI request.
 * commonParamMap supplies the session token, app version, phone model, device uuid, platform,
 * language, source, app id and environment. The other methods each start from a new common map and
 * add a title or a sessionId. init must run first, or version and model stay null and the uuid
 * lookup gets a null context.
 */
package com.evnedor.ai.shao.ai.network;
import cn.com.obrafen.iweekly.ai.network.AI_URL;

import android.content.Context;

import java.util.HashMap;
import java.util.Locale;

import com.ixneren.android.iweekly.session.SessionHelper;

import com.ixneren.android.iweekly.util.AppInfoHelper;
import com.ixneren.android.iweekly.util.DeviceHelper;

public class RequestParams {

    private static RequestParams mInstance;
    private Context mContext;

    private String mVersionName;
    private String mPhoneModel;


    public static synchronized RequestParams getInstance() {
        if (mInstance == null) {
            mInstance = new RequestParams();
        }
        return mInstance;
    }

    public HashMap<String, Object> commonParamMap() {
        HashMap<String, Object> paramMap = new HashMap<>();
        // The token is read on each call, so a login or logout between requests changes the token
        // that is sent.
        paramMap.put("token", SessionHelper.getToken());
        paramMap.put("app_version", mVersionName);
        paramMap.put("phone_model", mPhoneModel);
        paramMap.put("uuid", DeviceHelper.getUuid(mContext));
        paramMap.put("type", "android");
        paramMap.put("language", Locale.getDefault().getLanguage());
        paramMap.put("source", AI_URL.APP_SOURCE);
        paramMap.put("appid", AI_URL.APP_ID);
        paramMap.put("env", AI_URL.IS_DEBUG ? "dev" : "product");
        return paramMap;
    }

    public HashMap<String, Object> createAiChatParams(String title) {
        // Each helper returns a new map, so callers such as AiChatStreamApi can add keys without
        // affecting other requests.
        HashMap<String, Object> paramMap = commonParamMap();
        paramMap.put("title", title);
        return paramMap;
    }

    public HashMap<String, Object> deleteAiChatHistoryParams(int sessionId) {
        HashMap<String, Object> paramMap = commonParamMap();
        paramMap.put("sessionId", sessionId);
        return paramMap;
    }

    public HashMap<String, Object> getAiChatHistoryParams(int sessionId) {
        HashMap<String, Object> paramMap = commonParamMap();
        paramMap.put("sessionId", sessionId);
        return paramMap;
    }

    /**
     * Stores the context and reads version name and phone model once; later calls overwrite them.
     */
    public void init(Context mContext) {
        this.mContext = mContext;
        mVersionName = AppInfoHelper.getVersionName(mContext);
        mPhoneModel = AppInfoHelper.getPhoneModel();
    }
}
