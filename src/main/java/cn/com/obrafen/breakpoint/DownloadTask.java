package cn.com.obrafen.breakpoint;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.com.obrafen.CommonApplication;
import cn.com.obrafen.db.DownloadDb;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads url into file on its own thread, going on from the bytes already in the file (a
 * Range request). DownloadDb keeps the lengths under key; the app's listener
 * (CommonApplication.downloadListener, the issue list's) hears of it under key.
 */
public class DownloadTask extends Thread {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /** Keys being downloaded now: a key is downloaded by one task at a time. */
    private static final Set<String> RUNNING = new HashSet<String>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final DownloadDb db;
    private final String key;
    private final String url;
    private final File file;

    public DownloadTask(Context context, String key, String url, File file) {
        this.db = DownloadDb.getInstance(context);
        this.key = key;
        this.url = url;
        this.file = file;
    }

    /** Starts the download unless one of key runs already. */
    @Override
    public void start() {
        synchronized (RUNNING) {
            if (!RUNNING.add(key)) return;
        }
        super.start();
    }

    @Override
    public void run() {
        try {
            download();
        } finally {
            synchronized (RUNNING) {
                RUNNING.remove(key);
            }
        }
    }

    private void download() {
        file.getParentFile().mkdirs();
        long done = file.length();
        long total = 0;
        Request request = new Request.Builder().url(url).header("Range", "bytes=" + done + "-").build();
        try (Response response = CLIENT.newCall(request).execute()) {
            if (!response.isSuccessful()) throw new java.io.IOException("HTTP " + response.code());
            // A server that ignores the range sends the whole file again (200, not 206).
            boolean resumed = response.code() == 206;
            if (!resumed) done = 0;
            total = done + response.body().contentLength();
            db.save(key, total, done);
            try (InputStream in = response.body().byteStream();
                 FileOutputStream out = new FileOutputStream(file, resumed)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    post(done, total);
                }
            }
            db.save(key, done, done);
            handler.post(new Runnable() {
                public void run() {
                    DownloadListener listener = CommonApplication.downloadListener;
                    if (listener != null) listener.onSuccess(key, file.getAbsolutePath());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            db.save(key, total, file.length());
            handler.post(new Runnable() {
                public void run() {
                    DownloadListener listener = CommonApplication.downloadListener;
                    if (listener != null) listener.onFailed(key);
                }
            });
        }
    }

    private void post(final long done, final long total) {
        handler.post(new Runnable() {
            public void run() {
                DownloadListener listener = CommonApplication.downloadListener;
                if (listener != null) listener.onProgress(key, done, total);
            }
        });
    }
}
