// Stand-in for OkGo's com.lzy.okgo.convert.Converter (OkGo is not served here).
package com.lzy.okgo.convert;

public interface Converter<T> {
    /** Runs on the network thread; turns the raw OkHttp response into the callback's type. */
    T convertResponse(okhttp3.Response response) throws Throwable;
}
