/*
 * Loads the stored HTML string into the inner WebView as UTF-8 text/html when run, with the base
 * URL used to resolve relative links in that data.
 */
package cn.com.obrafen.widget;

class LoadHtmlRunnable implements Runnable {

    final CommonWebView webView;
    final String baseUrl;
    final String data;

    LoadHtmlRunnable(CommonWebView outer, String baseUrl, String data) {
        webView = outer;
        this.baseUrl = baseUrl;
        this.data = data;
    }

    @Override
    public void run() {
        webView.webView.loadDataWithBaseURL(baseUrl, data, "text/html", "UTF-8", null);
    }

}
