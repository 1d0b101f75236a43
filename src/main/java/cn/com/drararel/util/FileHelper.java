package cn.com.drararel.util;

import android.content.Context;

import com.ixneren.android.iweekly.MyApplication;

import java.io.InputStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Fetches a video (an ad's) through the video cache's proxy ahead of its showing, so that it
 * plays from the cache; cancel stops the fetch of that url.
 */
public class FileHelper {
    private static final Set<String> cancelled = Collections.synchronizedSet(new HashSet<String>());

    /** Reads the url to its end through the proxy; runs on the caller's (background) thread. */
    public static void prepare(String url, Context context) {
        cancelled.remove(url);
        try (InputStream in = new java.net.URL(MyApplication.getProxy(context).getProxyUrl(url)).openStream()) {
            byte[] buffer = new byte[8192];
            while (!cancelled.contains(url) && in.read(buffer) > 0) {
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void cancel(String url) {
        cancelled.add(url);
    }
}
