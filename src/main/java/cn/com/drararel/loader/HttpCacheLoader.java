/*
 * Base for loaders that fetch a JSON document for a URL, either over HTTP through the shared
 * PrefetchHelper queue or from a cache read on a background thread, and pass it to subclass hooks.
 * request or requestWithParams stores the context and StatusListener first, then loadByMode sends
 * the two HTTP modes to the network and the cache modes to runTask. Network replies arrive through
 * TagResponseHandler in handleResponse, which parses the text, calls onJsonData then onStringData,
 * and reports to the listener. The context doubles as the Activity whose UI thread receives cache
 * reads, and onNetError falls back to createResult or createWorkerResult depending on
 * useWorkerThread.
 */
package cn.com.drararel.loader;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.com.drararel.callback.ResponseListener;
import cn.com.drararel.callback.StatusListener;
import cn.com.drararel.util.CacheManager;
import cn.com.drararel.util.Logger;
import cn.com.drararel.util.ToastUtils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import android.util.Pair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class HttpCacheLoader {
    /**
     * Last mode given to loadByMode; onNetError branches on it.
     */
    protected CacheMode cacheMode = CacheMode.USE_HTTP_FIRST;
    /**
     * Selects createWorkerResult over createResult for cache reads and the error fallback, and
     * makes onResult skip parsing.
     */
    protected boolean useWorkerThread = false;

    /**
     * Outcome of a cache read; the defaults mean nothing was found.
     */
    public static class LoadResult {
        public boolean success = false;
        public String data = "";
    }

    //加载缓存模式，如果是网络优先，自动获取http模式
    public enum CacheMode {
        USE_HTTP_FIRST, USE_CACHE_FIRST, USE_HTTP_ONLY, USE_CACHE_ONLY
    }

    /**
     * Receives a cache read back on the UI thread.
     */
    protected interface ResultCallback {
        void onComplete(LoadResult result);
    }

    private PrefetchHelper requestQueue;

    private StatusListener listener;

    private Context context;
    /**
     * Set once a reply parses into a non-empty object and is not cleared anywhere here, so it
     * stays true for the life of this loader and is what the listener receives.
     */
    private boolean loaded = false;
    private boolean showError = true;

    public HttpCacheLoader() {
        this.requestQueue = PrefetchHelper.getInstance();
    }

    protected abstract String getUrl();

    protected abstract String getTag();

    protected ArrayList<Pair<String, String>> getPostParams() {
        return null;
    }

    protected String getPostBody() {
        return null;
    }

    protected List<String> getExtraKeys() {
        return null;
    }

    /**
     * The two HTTP modes go straight to the network; the cache modes read on a background thread
     * through runTask, with CachedLoadListener as the callback.
     */
    private void loadByMode(CacheMode cacheMode, boolean ignoreTimeout) {
        this.cacheMode = cacheMode;
        if (this.cacheMode == CacheMode.USE_HTTP_FIRST || this.cacheMode == CacheMode.USE_HTTP_ONLY) {
            sendRequest(cacheMode, ignoreTimeout);
        } else {
            runTask(new CachedLoadListener(this, cacheMode, ignoreTimeout));
        }
    }

    /** The top-level CachedLoadListener's names for sendRequest and for reporting a cache read. */
    void loadFromNetwork(CacheMode cacheMode, boolean ignoreTimeout) {
        sendRequest(cacheMode, ignoreTimeout);
    }

    /**
     * The success flag is also passed as fromCache, so a successful report is flagged as served
     * from cache.
     */
    void notifyResult(boolean success, String data) {
        handleResponse(success, data, success);
    }

    /** The cache read for the top-level CacheResultNotifier, on the thread that runs it. */
    LoadResult getCacheResult() {
        return createResult();
    }

    protected Map<String, String> getParams() {
        return new HashMap<String, String>();
    }

    /**
     * The tag given to TagResponseHandler is the URL, not getTag, so the log line after each reply
     * names the URL.
     */
    private void sendRequest(CacheMode cacheMode, boolean ignoreTimeout) {
        String url = getUrl();
        String tag = getUrl();

        PrefetchHelper.RequestTask task = new PrefetchHelper.RequestTask(context, url, this);
        // With ignoreTimeout true (requestWithParams) the task is switched to POST, sending
        // getPostParams when non-null and otherwise the raw getPostBody; with false (request) only
        // getParams is attached.
        if (ignoreTimeout) {
            task.setPostEnabled(true);
            if (getPostParams() == null) task.setPostBody(getPostBody());
            else task.setPostParams(getPostParams());
            task.setExtraKeys(getExtraKeys());
        }
        task.setParams(getParams());
        task.setCallback(new TagResponseHandler(tag));
        requestQueue.add(task);
    }

    /**
     * Same as request but the task is sent as POST. Nothing loads when getUrl is empty or listener
     * is null, yet context and listener are still stored.
     */
    public void requestWithParams(Context context, CacheMode cacheMode, StatusListener listener) {
        this.context = context;
        this.listener = listener;
        if (!TextUtils.isEmpty(getUrl()) && listener != null) {
            loadByMode(cacheMode, true);
        }
    }

    /**
     * Nothing loads when getUrl is empty or listener is null; context and listener are stored
     * first either way.
     */
    public void request(Context context, CacheMode cacheMode, StatusListener listener) {
        this.context = context;
        this.listener = listener;
        if (!TextUtils.isEmpty(getUrl()) && listener != null) {
            loadByMode(cacheMode, false);
        }
    }

    public Context getContext() {
        return context;
    }

    public void setShowError(boolean show) {
        showError = show;
    }

    protected abstract void onStringData(String jsonString);

    protected abstract void onJsonData(JSONObject json);

    private class TagResponseHandler implements ResponseListener {

        private String tag;

        public TagResponseHandler(String tag) {
            this.tag = tag;
        }

        /**
         * The tag is copied before handleResponse runs and logged after it returns.
         */
        @Override
        public void onResponse(boolean success, String responseString, boolean fromCache) {
            String tagTemp = tag;
            handleResponse(success, responseString, fromCache);
            if (tagTemp != null) {
                Logger.print("http-helper :" + tagTemp);
            }
        }

    }

    /**
     * Feeds subclasses before telling the listener. Empty text, an unparseable body or success
     * false skip both hooks, but the listener is still called with the current loaded value.
     */
    void handleResponse(boolean success, String responseString, boolean fromCache) {
        String tag = getUrl();
        if (success) {
            if (TextUtils.isEmpty(responseString)) {
                Log.e("********", "网络出错111" + tag);
            } else {
                // A bare empty array cannot parse as a JSONObject, so it is rewritten; e.g. "[]"
                // becomes "{}", parses into an empty object and reaches both hooks as "{}".
                if (responseString.equals("[]")) {
                    responseString = "{}";
                }
                JSONObject json;
                try {
                    json = new JSONObject(responseString);
                    if (isEmptyJson(json)) {
                        Log.e("********", "网络出错222" + tag);
                    } else {
                        // onJsonData always runs before onStringData, and loaded is set only after
                        // both return.
                        onJsonData(json);
                        onStringData(responseString);
                        loaded = true;
                    }
                } catch (JSONException e) {
                    Logger.log(tag + ":can not transform to jsonobject");
                    e.printStackTrace();
                    Log.e("********", "网络出错333" + tag);
                }
            }
        } else {
            Log.e("********", "网络出错444" + tag);
        }

        if (listener != null) {
            listener.onResult(loaded, fromCache);
        }
    }

    /**
     * Default returns success false and empty data. It runs off the UI thread when
     * CacheResultNotifier calls it, and on the caller's thread when onNetError does.
     */
    protected LoadResult createResult() {
        LoadResult rs = new LoadResult();
        return rs;
    }

    /**
     * Counterpart of createResult, used when useWorkerThread is set.
     */
    protected LoadResult createWorkerResult() {
        LoadResult rs = new LoadResult();
        return rs;
    }

    private void startThreadTask(ResultCallback callback) {
        if (callback == null) return;
        Thread thread = new Thread(new CacheResultNotifier(callback));
        thread.start();
    }

    private void startWorkerTask(ResultCallback callback) {
        if (callback == null) return;
        Thread thread = new Thread(new ResultNotifier(callback));
        thread.start();
    }

    /**
     * A null callback starts no thread.
     */
    private void runTask(ResultCallback callback) {
        if (callback == null) return;
        if (useWorkerThread) startWorkerTask(callback);
        else startThreadTask(callback);
    }

    private class CacheResultNotifier implements Runnable {
        ResultCallback callback;


        public CacheResultNotifier(ResultCallback callback) {
            this.callback = callback;
        }

        /**
         * The read happens on the new thread and the callback is posted to the UI thread, which
         * requires context to be an Activity or the cast throws.
         */
        @Override
        public void run() {
            LoadResult result = createResult();
            if (callback == null) return;
            final LoadResult rs = result;
            ((Activity) context).runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    callback.onComplete(rs);
                }
            });
        }
    }

    private class ResultNotifier implements Runnable {
        ResultCallback callback;

        public ResultNotifier(ResultCallback callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            LoadResult result = createWorkerResult();
            if (callback == null) return;
            final LoadResult rs = result;
            ((Activity) context).runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    callback.onComplete(rs);
                }
            });

        }
    }

    /**
     * HTTP-only and cache-first record a failed load and report failure with no data. HTTP-first
     * and cache-only fall back to a cache read, report it, then record the state with whether that
     * read succeeded; with the default createResult that is success false and an empty string.
     */
    protected void onNetError(int errorCode) {
        CacheManager cacheManager = CacheManager.getInstance();
        if (cacheMode == CacheMode.USE_HTTP_ONLY) {
            cacheManager.setLoadState(getUrl(), false, errorCode, false);
            Logger.print("net error:" + getUrl());
            onResult(false, null);
        } else if (cacheMode == CacheMode.USE_CACHE_FIRST) {
            cacheManager.setLoadState(getUrl(), false, errorCode, false);
            Logger.print("net error:" + getUrl());
            onResult(false, null);
        } else {
            LoadResult rs = null;
            if (useWorkerThread) rs = createWorkerResult();
            else rs = createResult();
            onResult(rs.success, rs.data);
            cacheManager.setLoadState(getUrl(), false, errorCode, rs.success);
        }
    }

    private void showError(int errorCode) {
        if (showError && context != null) {
            ToastUtils.showToast(context, errorCode);
        }
    }

    /**
     * Only null or the JSONObject.NULL sentinel count as empty; an object with no keys does not.
     */
    protected boolean isEmptyJson(JSONObject json) {
        return json == null || JSONObject.NULL.equals(json);
    }

    /**
     * Unlike isEmptyJson, a zero-length array also counts as empty.
     */
    protected boolean isEmptyArray(JSONArray array) {
        return array == null || JSONObject.NULL.equals(array) || array.length() == 0;
    }

    // URL编码后保留原始换行符
    protected void putEncodedValue(JSONObject json, String name, String value) throws Exception {
        if (!TextUtils.isEmpty(value)) {
            value = URLEncoder.encode(value, "UTF-8");
            String newLine = URLEncoder.encode("\n", "UTF-8");
            value = value.contains(newLine) ? value.replace(newLine, "\n") : value;
            json.put(name, value);
        }
    }

    /**
     * In worker mode the data is not parsed: the listener gets the raw success flag with fromCache
     * false. Otherwise the data goes through handleResponse.
     */
    private void onResult(boolean success, String data) {
        if (useWorkerThread) {
            String tag = getUrl();
            if (!success) Log.e("********", "网络出错99999" + tag);
            if (listener != null) {
                listener.onResult(success, false);
            }
        } else {
            handleResponse(success, data, false);
        }
    }
}
