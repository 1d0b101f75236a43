/*
 * Runnable that, when run, builds a result with the loader's createWorkerResult and passes it to
 * the callback on the executing thread.
 */
package cn.com.drararel.loader;

class ResultNotifier implements Runnable {
    final HttpCacheLoader.ResultCallback callback;
    final HttpCacheLoader loader;

    ResultNotifier(HttpCacheLoader httpCacheLoader, HttpCacheLoader.ResultCallback resultCallback) {
        this.loader = httpCacheLoader;
        this.callback = resultCallback;
    }

    @Override
    public void run() {
        this.callback.onComplete(this.loader.createWorkerResult());
    }
}
