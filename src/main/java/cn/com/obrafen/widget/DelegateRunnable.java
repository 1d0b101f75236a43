/*
 * Defers a handleUrl call on the cache delegate's outer object, for the URL fixed at construction,
 * until this runnable runs.
 */
package cn.com.obrafen.widget;

class DelegateRunnable implements Runnable {

    final CommonWebView.CacheDelegate holder;
    final String url;

    DelegateRunnable(CommonWebView.CacheDelegate holder, String url) {
        this.holder = holder;
        this.url = url;
    }

    @Override
    public void run() {
        holder.outer.handleUrl(url);
    }

}
