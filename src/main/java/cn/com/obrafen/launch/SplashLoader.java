package cn.com.obrafen.launch;

import android.content.Context;
import android.text.TextUtils;

import cn.com.obrafen.util.CacheFileUtil;
import cn.com.obrafen.zip.task.ZipTask;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Downloads a file the start screens show later: the start picture into the data cache (under
 * its url), or the privacy agreement's zip, unpacked where CacheFileUtil.getPrivacyUrl looks for
 * the pages of that version ("iweekly_privacy_" + version).
 */
public class SplashLoader {
	private final Context context;
	private String url;
	private boolean unzip;
	private int version;
	private boolean started;

	public SplashLoader(Context context) {
		this.context = context;
	}

	/** Sets what start (load) downloads. */
	public void configure(String url, boolean unzip, int version) {
		this.url = url;
		this.unzip = unzip;
		this.version = version;
	}

	/** Downloads url at once. */
	public void download(String url, boolean unzip, int version) {
		configure(url, unzip, version);
		start();
	}

	public void load() {
		start();
	}

	/** Runs the download in the background, once. */
	public synchronized void start() {
		if (started || TextUtils.isEmpty(url) || !url.startsWith("http")) {
			return;
		}
		started = true;
		final String link = url;
		new Thread(new Runnable() {
			@Override
			public void run() {
				try (Response response = new OkHttpClient().newCall(new Request.Builder().url(link).build()).execute()) {
					if (!response.isSuccessful() || response.body() == null) return;
					InputStream in = response.body().byteStream();
					if (unzip) {
						ZipTask.unpack(in, new File(CacheFileUtil.getDataPath("iweekly_privacy_" + version)));
					} else {
						File file = new File(String.valueOf(CacheFileUtil.getDataFile(link)));
						try {
							copy(in, new FileOutputStream(file));
						} catch (Exception e) {
							file.delete();
							throw e;
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					synchronized (SplashLoader.this) {
						started = false;
					}
				}
			}
		}).start();
	}

	private static void copy(InputStream in, OutputStream out) throws Exception {
		byte[] buffer = new byte[8192];
		try {
			for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
		} finally {
			out.close();
		}
	}
}
