package com.ixneren.android.iweekly.httpmodel;

/**
 * The answer to a CallWrapper request: the HTTP code and the body text (null when the request
 * failed before an answer came).
 */
public class HttpResponse<T> {
    private final int code;
    private final T body;

    public HttpResponse(int code, T body) {
        this.code = code;
        this.body = body;
    }

    public int code() {
        return code;
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    public T body() {
        return body;
    }
}
