// Stand-in for OkGo's com.lzy.okgo.request.base.Request (OkGo is not served here).
// Builds an OkHttp request from the url, params and headers, sends it on OkGo's client and
// hands the outcome to the callback on the main thread.
package com.lzy.okgo.request.base;

import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public abstract class Request<T, R extends Request> {
    protected String url;
    protected Object tag;
    protected final LinkedHashMap<String, List<String>> params = new LinkedHashMap<String, List<String>>();
    protected final LinkedHashMap<String, String> headers = new LinkedHashMap<String, String>();

    public Request(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** Adds a parameter; it replaces an earlier value of the same key unless isReplace is false. */
    @SuppressWarnings("unchecked")
    public R params(String key, String value, boolean... isReplace) {
        if (key == null || value == null) return (R) this;
        boolean replace = isReplace.length == 0 || isReplace[0];
        List<String> values = params.get(key);
        if (values == null || replace) {
            values = new ArrayList<String>();
            params.put(key, values);
        }
        values.add(value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        if (key != null && value != null) headers.put(key, value);
        return (R) this;
    }

    protected void addHeaders(okhttp3.Request.Builder builder) {
        for (Map.Entry<String, String> e : headers.entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
    }

    /** The OkHttp request that this request sends. */
    protected abstract okhttp3.Request generateRequest();

    /** Sends the request asynchronously. Failed connections are retried OkGo.getRetryCount() times. */
    public void execute(final Callback<T> callback) {
        final OkGo okGo = OkGo.getInstance();
        final Handler delivery = okGo.getDelivery();
        delivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onStart(Request.this);
            }
        });
        okhttp3.Request request;
        try {
            request = generateRequest();
        } catch (final RuntimeException e) {
            deliver(delivery, callback, Response.<T>error(e, null, null));
            return;
        }
        // The call goes straight to the network. OkGo's request also has cache modes and a retry
        // count of its own, and this stub has neither: it reads only OkGo's global retry count.
        okGo.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            private int attempts = 0;

            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled() && attempts < okGo.getRetryCount()) {
                    attempts++;
                    call.clone().enqueue(this);
                    return;
                }
                deliver(delivery, callback, Response.<T>error(e, call, null));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                if (!response.isSuccessful()) {
                    response.close();
                    deliver(delivery, callback, Response.<T>error(
                            new IOException("HTTP " + response.code() + " " + response.message()), call, response));
                    return;
                }
                try {
                    T body = callback.convertResponse(response);
                    deliver(delivery, callback, Response.success(body, call, response));
                } catch (Throwable t) {
                    deliver(delivery, callback, Response.<T>error(t, call, response));
                } finally {
                    response.close();
                }
            }
        });
    }

    private static <T> void deliver(Handler delivery, final Callback<T> callback, final Response<T> response) {
        delivery.post(new Runnable() {
            @Override
            public void run() {
                if (response.isSuccessful()) callback.onSuccess(response);
                else callback.onError(response);
                callback.onFinish();
            }
        });
    }
}
