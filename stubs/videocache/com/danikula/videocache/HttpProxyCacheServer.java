package com.danikula.videocache;

import android.content.Context;

/**
 * Stand-in for AndroidVideoCache's local caching proxy (not served here): players get the
 * original URL back and stream it directly, without a disk cache.
 */
public class HttpProxyCacheServer {
    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
