package cn.com.obrafen.launch;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.com.obrafen.CommonApplication;
import cn.com.obrafen.model.AppValue;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Runs the start-up loading of the older main screen (start: the cached columns first, then the
 * app's data from the server) and tells the screens when they can show (launch). It also reads the
 * link that a push or another app started the screen with (handleIntent) and hands what the link
 * answers to the ResultCallback given with it.
 */
public class AppPushManager {

	/** Told when one of the two loaders has finished. */
	public interface LaunchListener {
		void onPrimaryLoaded(boolean success);

		void onSecondaryLoaded(boolean success);
	}

	/** Told what a link answered. */
	public interface DataListener {
		void onComplete();

		void onResult(String data, int responseCode);
	}

	/** Told the outcome for the splash screen: success, the answer, its code, whether it waited. */
	public interface ResultCallback {
		void onSplashResult(boolean success, String data, int responseCode, boolean extra);
	}

	private static AppPushManager instance;
	/** The screen that asked last; the loaders hand their results back on its thread. */
	private Context context;
	BaseLoader primaryLoader;
	AppInfoLoader secondaryLoader;
	ResultCallback resultListener;
	String resultData;
	boolean extra;

	public static synchronized AppPushManager getInstance(Context context) {
		if (instance == null) {
			instance = new AppPushManager();
		}
		instance.context = context;
		return instance;
	}

	/** Starts both loaders; each reports to the same LaunchCallback. */
	public void start() {
		LaunchCallback callback = new LaunchCallback(this);
		primaryLoader = new BaseLoader(context, callback);
		secondaryLoader = new AppInfoLoader(context, callback);
		primaryLoader.start();
		secondaryLoader.start();
	}

	public BaseLoader getLoader() {
		return primaryLoader;
	}

	/** The screens may show: ready once all data is in, else with what there is so far. */
	void launch(boolean ready) {
		extra = !ready;
		CommonApplication.dataObservable.send(1, AppValue.ensubscriptColumnList);
	}

	/** Reads the link in the intent (its "url" extra or its data) and loads what it answers. */
	public void handleIntent(Intent intent, ResultCallback listener) {
		resultListener = listener;
		String link = intent.getStringExtra("url");
		if (TextUtils.isEmpty(link)) {
			link = intent.getDataString();
		}
		if (TextUtils.isEmpty(link) || !link.startsWith("http")) {
			return;
		}
		final String url = link;
		final DataListener result = new cn.com.obrafen.launch.ResultCallback(this);
		new Thread(new Runnable() {
			@Override
			public void run() {
				try (Response response = new OkHttpClient().newCall(
						new Request.Builder().url(url).build()).execute()) {
					result.onResult(response.body() == null ? "" : response.body().string(), response.code());
				} catch (Exception e) {
					e.printStackTrace();
				}
				result.onComplete();
			}
		}).start();
	}

	/** Forgets the loaders and the last result, as after logging out. */
	public void clear() {
		primaryLoader = null;
		secondaryLoader = null;
		resultData = null;
		resultListener = null;
	}
}
