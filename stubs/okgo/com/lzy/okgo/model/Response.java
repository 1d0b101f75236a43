// Stand-in for OkGo's com.lzy.okgo.model.Response (OkGo is not served here).
package com.lzy.okgo.model;

/** What a callback receives: the converted body on success, the exception on failure. */
public final class Response<T> {
    private T body;
    private Throwable throwable;
    private okhttp3.Call rawCall;
    private okhttp3.Response rawResponse;

    public static <T> Response<T> success(T body, okhttp3.Call rawCall, okhttp3.Response rawResponse) {
        Response<T> r = new Response<T>();
        r.body = body;
        r.rawCall = rawCall;
        r.rawResponse = rawResponse;
        return r;
    }

    public static <T> Response<T> error(Throwable throwable, okhttp3.Call rawCall, okhttp3.Response rawResponse) {
        Response<T> r = new Response<T>();
        r.throwable = throwable;
        r.rawCall = rawCall;
        r.rawResponse = rawResponse;
        return r;
    }

    /** HTTP status, or -1 when no response arrived. */
    public int code() {
        return rawResponse == null ? -1 : rawResponse.code();
    }

    public String message() {
        return rawResponse == null ? null : rawResponse.message();
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return throwable;
    }

    public boolean isSuccessful() {
        return throwable == null;
    }

    public okhttp3.Call getRawCall() {
        return rawCall;
    }

    public okhttp3.Response getRawResponse() {
        return rawResponse;
    }
}
