// Stand-in for OkGo's com.lzy.okgo.cookie.store.CookieStore (OkGo is not served here).
package com.lzy.okgo.cookie.store;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public interface CookieStore {
    void saveCookie(HttpUrl url, List<Cookie> cookies);

    /** The stored cookies that match the url and have not expired. */
    List<Cookie> loadCookie(HttpUrl url);
}
