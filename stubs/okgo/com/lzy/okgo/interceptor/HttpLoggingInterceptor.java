// Stand-in for OkGo's com.lzy.okgo.interceptor.HttpLoggingInterceptor (OkGo is not served
// here). Hands the work to OkHttp's own logging interceptor and writes its lines to a
// java.util.logging Logger named by the tag.
package com.lzy.okgo.interceptor;

import java.io.IOException;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.Response;

public class HttpLoggingInterceptor implements Interceptor {
    public enum Level {
        NONE, BASIC, HEADERS, BODY
    }

    private final Logger logger;
    private volatile java.util.logging.Level colorLevel = java.util.logging.Level.INFO;
    private final okhttp3.logging.HttpLoggingInterceptor delegate;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
        delegate = new okhttp3.logging.HttpLoggingInterceptor(
                message -> logger.log(colorLevel, message));
        delegate.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.NONE);
    }

    public void setPrintLevel(Level level) {
        delegate.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.valueOf(level.name()));
    }

    /** The java.util.logging level the lines are written at. */
    public void setColorLevel(java.util.logging.Level level) {
        colorLevel = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return delegate.intercept(chain);
    }
}
