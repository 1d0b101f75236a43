package cn.com.obrafen.request;

import android.content.Context;
import android.text.TextUtils;

import cn.com.drararel.callback.StatusListener;
import cn.com.drararel.loader.HttpCacheLoader;
import cn.com.drararel.loader.HttpCacheLoader.CacheMode;
import cn.com.drararel.loader.HttpCacheLoader.LoadResult;
import cn.com.obrafen.util.CacheFileUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.Scanner;

/**
 * Base of the older requests, run by HttpCacheLoader.request/requestWithParams: the answer (or, in
 * the cache modes, the database entry, the cached text or the bundled asset) goes to
 * parseResponse, parseJson and parseAdvs, then to parseText; a fresh answer is saved with
 * saveCache and saveAdvData. Form parameters (getPostParams) or a body (getBody) make it a POST.
 */
public abstract class BaseApiTask extends HttpCacheLoader {
    private boolean cacheEnabled = true;
    private boolean storedRead;

    @Override
    protected String getUrl() {
        return getAdvUrl();
    }

    @Override
    protected String getTag() {
        return getUrl();
    }

    protected String getAdvUrl() {
        return null;
    }

    protected void setCacheEnabled(boolean enabled) {
        cacheEnabled = enabled;
    }

    protected String getBody() {
        return null;
    }

    @Override
    protected String getPostBody() {
        return getBody();
    }

    protected String getCacheKey() {
        return null;
    }

    protected String getCachePath() {
        return getCacheKey();
    }

    /** An asset read when neither the database nor the cache holds the data. */
    protected String getDefaultFileName() {
        return null;
    }

    protected LoadResult loadFromDb() {
        return new LoadResult();
    }

    protected void parseResponse(JSONObject json) {
    }

    protected void parseJson(JSONObject json) {
    }

    protected void parseAdvs(JSONObject json) {
    }

    protected void parseText(String text) {
    }

    protected void onResponse(String url) {
    }

    protected void saveCache(String text) {
        String path = getCachePath();
        if (!TextUtils.isEmpty(path)) CacheFileUtil.writeTextCache(path, text);
    }

    protected void saveAdvData(String data) {
    }

    protected boolean isEmpty(JSONArray array) {
        return array == null || array.length() == 0;
    }

    protected boolean isEmpty(JSONObject object) {
        return object == null || object.length() == 0;
    }

    protected boolean isNullObject(JSONObject object) {
        return object == null || JSONObject.NULL.equals(object);
    }

    /** Sends the task: as a POST when it has form parameters or a body, else as a GET. */
    public void start(Context context, CacheMode mode, StatusListener listener) {
        if (getPostParams() != null || getBody() != null) requestWithParams(context, mode, listener);
        else request(context, mode, listener);
    }

    /** What is stored for this task: the database, then the text cache, then the asset. */
    @Override
    protected LoadResult createResult() {
        LoadResult result = loadFromDb();
        if (result == null || !result.success) {
            result = new LoadResult();
            String path = getCachePath();
            String text = TextUtils.isEmpty(path) || !cacheEnabled ? null : CacheFileUtil.readTextCache(path);
            Context context = getContext();
            if (TextUtils.isEmpty(text) && getDefaultFileName() != null && context != null) {
                try (InputStream in = context.getAssets().open(getDefaultFileName())) {
                    text = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
                } catch (Exception e) {
                    text = null;
                }
            }
            if (!TextUtils.isEmpty(text)) {
                result.success = true;
                result.data = text;
            }
        }
        storedRead = result.success;
        return result;
    }

    @Override
    protected LoadResult createWorkerResult() {
        return createResult();
    }

    @Override
    protected void onJsonData(JSONObject json) {
        parseResponse(json);
        parseJson(json);
        parseAdvs(json);
    }

    @Override
    protected void onStringData(String text) {
        parseText(text);
        if (!storedRead) {
            if (cacheEnabled) saveCache(text);
            saveAdvData(text);
            onResponse(getUrl());
        }
        storedRead = false;
    }
}
