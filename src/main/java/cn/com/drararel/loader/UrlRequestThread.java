/*
 * Background thread that requests one URL through a Firebase-instrumented connection, adding a
 * User-Agent when one is given. It throws the response away and reports no outcome to any caller.
 */
package cn.com.drararel.loader;

import android.text.TextUtils;

import cn.com.drararel.util.Logger;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.net.HttpURLConnection;
import java.net.URL;

class UrlRequestThread extends Thread {
    final String url;
    final String userAgent;
    final PrefetchHelper prefetchHelper;

    UrlRequestThread(PrefetchHelper prefetchHelper, String url, String userAgent) {
        this.prefetchHelper = prefetchHelper;
        this.url = url;
        this.userAgent = userAgent;
    }

    @Override
    public void run() {
        try {
            URL requestUrl = new URL(this.url);
            Logger.debug("httprequest", this.url);
            HttpURLConnection httpConn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(requestUrl.openConnection());
            try {
                if (!TextUtils.isEmpty(this.userAgent)) {
                    httpConn.addRequestProperty("User-Agent", this.userAgent);
                }
                // Opening the input stream sends the request. The stream is closed without
                // reading, so the body is discarded.
                httpConn.getInputStream().close();
            } finally {
                // disconnect runs even when getInputStream throws, for example on an HTTP error
                // status.
                httpConn.disconnect();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
