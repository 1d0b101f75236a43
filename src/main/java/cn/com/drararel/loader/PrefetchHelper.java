/*
 * Runs HTTP requests for the older loaders, each on a new thread, so calls finish in network order
 * rather than the order they were added. RequestTask.execute builds the URL or the POST body from
 * its parameters and reads the reply as UTF-8 text. It throws on any non-2xx status. add() catches
 * every failure and posts the result to the main thread: a success reaches only the task's
 * callback, and a failure reaches only the loader's onNetError.
 */
package cn.com.drararel.loader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import cn.com.drararel.callback.ResponseListener;
import cn.com.drararel.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The request queue of the older loaders: each RequestTask runs on its own thread and its answer
 * is handed to the task's ResponseListener on the main thread; a failed request goes to the
 * loader's onNetError. request(url) sends a tracking URL and ignores the reply.
 */
public class PrefetchHelper {
    /**
     * Created lazily on the first getInstance call, under the class lock.
     */
    private static PrefetchHelper instance;
    /**
     * Bound to the main looper, so results posted from worker threads run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Read once from the http.agent system property and passed to every tracking thread.
     */
    private String userAgent = System.getProperty("http.agent");

    public static synchronized PrefetchHelper getInstance() {
        if (instance == null) instance = new PrefetchHelper();
        return instance;
    }

    public void request(String url) {
        // A null or empty url sends nothing.
        if (!TextUtils.isEmpty(url)) new UrlRequestThread(this, url, userAgent).start();
    }

    public void add(final RequestTask task) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String body;
                try {
                    // Timeouts, bad URLs and non-2xx statuses all end up in this catch.
                    body = task.execute();
                } catch (Exception e) {
                    Logger.print("request failed: " + task.url + " " + e);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The status code appears only in the log line above; the loader
                            // always gets -1. A task without a loader fails silently.
                            if (task.loader != null) task.loader.onNetError(-1);
                        }
                    });
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Runs only if execute returned normally, so body is always set here.
                        if (task.callback != null) task.callback.onResponse(true, body, false);
                    }
                });
            }
        }).start();
    }

    /** One GET (or POST, with form parameters or a body) for a loader. */
    public static class RequestTask {
        final Context context;
        final String url;
        final HttpCacheLoader loader;
        private boolean post;
        private String postBody;
        private ArrayList<Pair<String, String>> postParams;
        private List<String> extraKeys;
        private Map<String, String> params;
        private ResponseListener callback;

        public RequestTask(Context context, String url, HttpCacheLoader loader) {
            this.context = context;
            this.url = url;
            this.loader = loader;
        }

        public void setPostEnabled(boolean post) { this.post = post; }
        public void setPostBody(String body) { this.postBody = body; }
        public void setPostParams(ArrayList<Pair<String, String>> params) { this.postParams = params; }
        public void setExtraKeys(List<String> keys) { this.extraKeys = keys; }
        public void setParams(Map<String, String> params) { this.params = params; }
        public void setCallback(ResponseListener callback) { this.callback = callback; }

        String execute() throws Exception {
            StringBuilder query = new StringBuilder();
            if (params != null) {
                for (Map.Entry<String, String> e : params.entrySet()) append(query, e.getKey(), e.getValue());
            }
            String address = url;
            if (!post && query.length() > 0) address += (url.contains("?") ? "&" : "?") + query;
            HttpURLConnection conn = (HttpURLConnection) new URL(address).openConnection();
            // Connect and read each get 15 seconds, so a stalled server fails in at most about 30
            // seconds.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            try {
            if (post) {
                byte[] out;
                if (postParams != null) {
                    // These are appended after any params already in query, so the form body
                    // carries both sets.
                    for (Pair<String, String> p : postParams) append(query, p.first, p.second);
                    out = query.toString().getBytes("UTF-8");
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                } else {
                    // A set postBody is sent as-is, and any params in query are then dropped. No
                    // Content-Type is set on this path.
                    out = (postBody == null ? query.toString() : postBody).getBytes("UTF-8");
                }
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                OutputStream os = conn.getOutputStream();
                try {
                    os.write(out);
                } finally {
                    os.close();
                }
            }
            // Reading the code sends the request. A non-2xx status becomes an IOException, which
            // add() turns into onNetError.
            int code = conn.getResponseCode();
            if (code / 100 != 2) throw new java.io.IOException("HTTP " + code);
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try {
                byte[] buf = new byte[8192];
                // read returns -1 at end of stream, which ends the loop.
                for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
            } finally {
                in.close();
            }
            // The whole reply is held in memory and decoded as UTF-8 whatever charset the server
            // declares.
            return bytes.toString("UTF-8");
            } finally {
                // Runs on success and on error alike, so the connection is always released.
                conn.disconnect();
            }
        }

        private static void append(StringBuilder sb, String key, String value) throws Exception {
            // Pairs with a null key are skipped, and a null value is sent as an empty string. "&"
            // goes only between pairs.
            if (key == null) return;
            if (sb.length() > 0) sb.append('&');
            sb.append(URLEncoder.encode(key, "UTF-8")).append('=')
                    .append(URLEncoder.encode(value == null ? "" : value, "UTF-8"));
        }
    }
}
