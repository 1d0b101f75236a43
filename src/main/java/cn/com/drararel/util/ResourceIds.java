package cn.com.drararel.util;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import cn.com.drararel.SlateApplication;

/**
 * Video cache of the older article views: a link's file is fetched ahead into the app's cache
 * folder, played from there once complete, and dropped when playing it fails.
 */
public class ResourceIds {
    private static final Set<String> cancelled = Collections.synchronizedSet(new HashSet<String>());

    /** The file a link is cached in (complete or not). */
    public static String getCachePath(String url) {
        File dir = new File(SlateApplication.appContext.getCacheDir(), "video");
        return new File(dir, HashUtils.md5(url)).getPath();
    }

    public static boolean isCached(String url) {
        return new File(getCachePath(url)).exists();
    }

    /** Fetches the link into its cache file; a part file is renamed only when complete. */
    public static void preload(String url, Context context) {
        cancelled.remove(url);
        File target = new File(getCachePath(url));
        File part = new File(target.getPath() + ".part");
        target.getParentFile().mkdirs();
        HttpURLConnection conn = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            in = conn.getInputStream();
            out = new FileOutputStream(part);
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0 && !cancelled.contains(url)) {
                out.write(buf, 0, n);
            }
            out.close();
            in.close();
            conn.disconnect();
            if (!cancelled.contains(url)) {
                part.renameTo(target);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(out);
            closeQuietly(in);
            if (conn != null) {
                conn.disconnect();
            }
        }
        part.delete();
    }

    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (Exception ignored) {
        }
    }

    public static void cancelPreload(String url) {
        cancelled.add(url);
    }

    public static void removeCache(String url) {
        new File(getCachePath(url)).delete();
    }
}
