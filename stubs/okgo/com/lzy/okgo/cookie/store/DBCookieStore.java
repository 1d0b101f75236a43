// Stand-in for OkGo's com.lzy.okgo.cookie.store.DBCookieStore (OkGo is not served here).
// Keeps persistent cookies in SharedPreferences (one entry per domain|name|path), session
// cookies in memory only.
package com.lzy.okgo.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Only the two CookieStore methods are here; OkGo's store can also list cookies and remove one or
 * all of them, which this stub cannot do.
 */
public class DBCookieStore implements CookieStore {
    private final SharedPreferences prefs;
    private final Map<String, Cookie> cookies = new LinkedHashMap<String, Cookie>();

    public DBCookieStore(Context context) {
        prefs = context.getSharedPreferences("okgo_cookies", Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            String key = e.getKey();
            String domain = key.substring(0, key.indexOf('|'));
            HttpUrl url = HttpUrl.parse("http://" + domain + "/");
            Cookie cookie = url == null ? null : Cookie.parse(url, String.valueOf(e.getValue()));
            if (cookie != null) cookies.put(key, cookie);
        }
    }

    private static String key(Cookie c) {
        return c.domain() + "|" + c.name() + "|" + c.path();
    }

    @Override
    public synchronized void saveCookie(HttpUrl url, List<Cookie> list) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie c : list) {
            String k = key(c);
            if (c.expiresAt() < System.currentTimeMillis()) {
                cookies.remove(k);
                editor.remove(k);
                continue;
            }
            cookies.put(k, c);
            if (c.persistent()) editor.putString(k, c.toString());
            else editor.remove(k);
        }
        editor.apply();
    }

    @Override
    public synchronized List<Cookie> loadCookie(HttpUrl url) {
        List<Cookie> result = new ArrayList<Cookie>();
        long now = System.currentTimeMillis();
        for (Cookie c : cookies.values()) {
            if (c.expiresAt() >= now && c.matches(url)) result.add(c);
        }
        return result;
    }
}
