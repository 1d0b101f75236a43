/*
 * Runnable that, when run, passes the loader's cache result to the callback on whichever thread
 * executes it.
 */
package cn.com.drararel.loader;

class CacheResultNotifier implements Runnable {
    final HttpCacheLoader.ResultCallback callback;
    final HttpCacheLoader loader;

    CacheResultNotifier(HttpCacheLoader httpCacheLoader, HttpCacheLoader.ResultCallback resultCallback) {
        this.loader = httpCacheLoader;
        this.callback = resultCallback;
    }

    @Override
    public void run() {
        this.callback.onComplete(this.loader.getCacheResult());
    }
}
