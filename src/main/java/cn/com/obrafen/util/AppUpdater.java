/*
 * Decides whether a server-reported version is newer than the installed one, then downloads that
 * APK to the cache and opens the system installer for it. checkForUpdate fetches the version from
 * the server, and applyVersion takes one directly; both pass through the once-per-24-hours gate in
 * shouldCheckUpdate. promptUpdateIfNewer then either posts MSG_START_DOWNLOAD to the handler or
 * ends the flow through the callback. showProgressDialog opens the progress dialog and starts a
 * DownloadThread. That thread shares apkPath, progress, cancelled and dialog with the UI side, and
 * installApk reads the file that startDownload named.
 */
package cn.com.obrafen.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import androidx.core.content.FileProvider;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import cn.com.obrafen.BaseActivity;
import cn.com.obrafen.BaseFragmentActivity;
import cn.com.obrafen.R;
import cn.com.obrafen.request.DataFetcher;
import cn.com.obrafen.model.Version;
import cn.com.drararel.SlateApplication;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AppUpdater {

	private static final int MSG_PROGRESS = 1;
	private static final int MSG_FINISHED = 2;
	public static final int MSG_START_DOWNLOAD = 3;
	UpdateCallback callback;
	Version version;
	boolean cancelled = false;
	ProgressBar progressBar;
	int progress;
	private Dialog dialog;
	Context context;
	private String apkPath = "";

	public interface UpdateCallback {

		void onUpdateFinished();
	}

	private Handler handler = new UpdateHandler(this);

	public AppUpdater(Context context, UpdateCallback callback) {
		this.context = context;
		this.callback = callback;
	}

	/**
	 * Builds an integer from the first three dot-separated parts of the local version, with
	 * non-digits stripped, so "2.10.1-beta" becomes "2101". It compares that integer with the
	 * server's integer version and only starts a download when a download URL is present.
	 */
	final void promptUpdateIfNewer() {
		// 如果服务器上的版本比本地新，则提示升级
		String version = ActivityStack.getInstance().getVersionInfo(context)[0];
		String[] parts = version.split("\\.");
		version = "";
		for (int i = 0; i < parts.length && i < 3; i++) {
			version += parts[i].replaceAll("\\D", "");
		}
		if (this.version.getVersion() > Integer.valueOf(version) && !TextUtils.isEmpty(this.version.getDownload_url())) {
			handler.sendEmptyMessage(MSG_START_DOWNLOAD);
		} else {
			callback.onUpdateFinished();
		}
	}

	/**
	 * Returns true if no check was ever recorded (stored time 0) or if more than 24 whole hours
	 * have passed. At 24.9 hours the division truncates to 24, so it returns false. It calls the
	 * callback itself whenever it returns false, so callers just return.
	 */
	private boolean shouldCheckUpdate() {
		long last = ConfigUtil.getLastCheckTime(context);
		// 从未检查过
		if (last == 0) {
			return true;
		}
		// Elapsed milliseconds divided by 3,600,000 gives whole hours.
		long interval = (System.currentTimeMillis() - last) / (1000 * 60 * 60);
		if (interval > 24) {
			return true;
		} else {
			callback.onUpdateFinished();
			return false;
		}
	}

	private void dismissDialog() {
		if (dialog != null && dialog.isShowing()) {
			try {
				dialog.cancel();
				dialog.dismiss();
				// Clearing the field makes any later call a no-op, both from the thread's catch
				// block and from its finally block.
				dialog = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private void startDownload() {
		// The file name is the configured prefix plus the version number. installApk rebuilds the
		// cache path from this same field, so it must be set before the thread starts.
		apkPath = new String(SlateApplication.config.getApkNamePrefix() + version.getVersion() + ".apk");
		new DownloadThread(version.getDownload_url()).start();
	}

	final void showProgressDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(R.string.update);
		View view = LayoutInflater.from(context).inflate(R.layout.update_progress, null);
		progressBar = (ProgressBar) view.findViewById(R.id.update_process);
		builder.setView(view);
		builder.setNegativeButton(R.string.cancel, new CancelClickListener(this));
		try {
			dialog = builder.create();
			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
		startDownload();
	}

	final void installApk() {
		File file = CacheFileUtil.getCacheFile(apkPath);
		if (!file.exists()) {
			return;
		}
		/* 调用系统安装程序 */
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(Intent.ACTION_VIEW);
		Uri uri;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		} else {
			uri = Uri.fromFile(file);
		}
		intent.setDataAndType(uri, "application/vnd.android.package-archive");
		context.startActivity(intent);
	}

	private void showDownloadError() {
		if (context instanceof BaseActivity) {
			((BaseActivity) context).showToast(R.string.download_error);
		} else if (context instanceof BaseFragmentActivity) {
			((BaseFragmentActivity) context).showToast(R.string.download_error);
		}
	}

	final void showUpdateDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(R.string.update);
		String message = context.getString(R.string.app_name) + " " + version.getChangelog();
		builder.setMessage(message);
		builder.setPositiveButton(R.string.download, new DownloadClickListener(this));
		builder.setNegativeButton(R.string.download_later, new LaterClickListener(this));
		try {
			builder.create().show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void checkForUpdate() {
		if (!shouldCheckUpdate()) {
			return;
		}
		DataFetcher.getInstance(context).checkVersion(new ServerCheckCallback(this));
	}

	public void applyVersion(Version version) {
		if (!shouldCheckUpdate()) {
			return;
		}
		this.version = version;
		promptUpdateIfNewer();
	}

	private class DownloadThread extends Thread {

		private String downloadUrl;

		public DownloadThread(String url) {
			this.downloadUrl = url;
		}

		@Override
		public void run() {
			InputStream inputStream = null;
			FileOutputStream fos = null;
			try {
				URL url = new URL(downloadUrl);
				HttpURLConnection con = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
				con.connect();
				// The content length is the divisor for the percentage. With 2048 bytes, the first
				// 1024-byte chunk gives a progress of 50.
				int length = con.getContentLength();
				inputStream = con.getInputStream();
				fos = new FileOutputStream(CacheFileUtil.getCacheFile(apkPath));
				byte[] buffer = new byte[1024];
				int readCount = 0;
				int totalCount = 0;
				while (true) {
					readCount = inputStream.read(buffer);
					totalCount += readCount;
					progress = (int) (((float) totalCount / length) * 100);
					handler.sendEmptyMessage(MSG_PROGRESS);
					// read returns -1 at end of stream, which signals completion before anything
					// is written.
					if (readCount <= 0) {
						handler.sendEmptyMessage(MSG_FINISHED);
						break;
					}
					fos.write(buffer, 0, readCount);
					// Checked after each write. On cancel the loop exits without sending
					// MSG_FINISHED, and finally still closes the streams and dismisses the dialog.
					if (cancelled) {
						break;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				showDownloadError();
				dismissDialog();
				callback.onUpdateFinished();
			} finally {
				try {
					if (fos != null) {
						fos.close();
					}
					if (inputStream != null) {
						inputStream.close();
					}
					dismissDialog();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
