package com.evnedor.ai.shao.ai.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The OkHttp client of the streamed answers, made on first use with RequestManager's timeouts.
 */
public class HttpClient {
    private static OkHttpClient client;

    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(RequestManager.HTTP_REQUEST_TIMEOUT, TimeUnit.MILLISECONDS)
                    .readTimeout(RequestManager.HTTP_READTIMEOUT_TIMEOUT, TimeUnit.MILLISECONDS)
                    .build();
        }
        return client;
    }
}
