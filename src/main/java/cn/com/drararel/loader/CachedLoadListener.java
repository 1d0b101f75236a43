/*
 * Decides what follows a cache lookup: a successful result is reported as success, while a missing
 * or failed one is reported as failure in cache-only mode or handed to a network load with the
 * stored mode and flag.
 */
package cn.com.drararel.loader;

class CachedLoadListener implements HttpCacheLoader.ResultCallback {
    final HttpCacheLoader loader;
    final boolean useCache;
    final HttpCacheLoader.CacheMode cacheMode;

    CachedLoadListener(HttpCacheLoader httpCacheLoader, HttpCacheLoader.CacheMode cacheModeUseCacheFirst, boolean useCache) {
        this.loader = httpCacheLoader;
        this.cacheMode = cacheModeUseCacheFirst;
        this.useCache = useCache;
    }

    @Override
    public void onComplete(HttpCacheLoader.LoadResult loadResult) {
        // A null result takes the same path as a failed one.
        if (loadResult == null) {
            // This check reads the loader's current mode; the mode stored here is only forwarded
            // to the network load.
            if (this.loader.cacheMode == HttpCacheLoader.CacheMode.USE_CACHE_ONLY) {
                this.loader.notifyResult(false, null);
            } else {
                this.loader.loadFromNetwork(this.cacheMode, this.useCache);
            }
        } else if (loadResult.success) {
            this.loader.notifyResult(true, loadResult.data);
        } else if (this.loader.cacheMode == HttpCacheLoader.CacheMode.USE_CACHE_ONLY) {
            this.loader.notifyResult(false, null);
        } else {
            this.loader.loadFromNetwork(this.cacheMode, this.useCache);
        }
    }
}
