/*
 * Thread whose only work is calling getHtmlIfNull on the given CommonWebView, off the caller's
 * thread.
 */
package cn.com.obrafen.widget;

class HtmlLoadThread extends Thread {

    final CommonWebView webView;

    HtmlLoadThread(CommonWebView outer) {
        webView = outer;
    }

    @Override
    public void run() {
        webView.getHtmlIfNull();
    }

}
