// Stand-in for OkGo's com.lzy.okgo.cache.CacheMode (OkGo is not served here). The stand-in
// keeps no response cache, so every mode sends the request.
package com.lzy.okgo.cache;

public enum CacheMode {
    DEFAULT, NO_CACHE, REQUEST_FAILED_READ_CACHE, IF_NONE_CACHE_REQUEST, FIRST_CACHE_THEN_REQUEST
}
