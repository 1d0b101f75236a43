/*
 * Delivers the fixed page index to the web view's progressListener when run; that listener must be
 * non-null by then.
 */
package cn.com.obrafen.widget;

class ProgressUpdater implements Runnable {

    final CommonWebView webView;
    final int index;

    ProgressUpdater(CommonWebView outer, int pageIndex) {
        webView = outer;
        index = pageIndex;
    }

    @Override
    public void run() {
        webView.progressListener.onProgress(index);
    }

}
