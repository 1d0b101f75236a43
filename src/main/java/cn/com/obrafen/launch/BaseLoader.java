package cn.com.obrafen.launch;

import android.content.Context;

import cn.com.drararel.loader.HttpCacheLoader.CacheMode;
import cn.com.obrafen.CommonApplication;
import cn.com.obrafen.launch.AppPushManager.LaunchListener;
import cn.com.obrafen.listener.DataCallback;
import cn.com.obrafen.model.AdvList;
import cn.com.obrafen.model.AppValue;
import cn.com.obrafen.model.Entry;
import cn.com.obrafen.model.TagArticleList;
import cn.com.obrafen.model.TagInfoList;
import cn.com.obrafen.request.DataFetcher;
import cn.com.drararel.util.ValueUtils;

/**
 * Loads what the older main screen starts with: the app's information (load), the ad list
 * (fetch), the subscribed columns (requestByMode) and the first column's articles. Each step hands
 * its result to a hook that subclasses extend; the articles are told to the screens through
 * CommonApplication.dataObservable (AppPushManager.launch tells them the columns). The plain
 * loader reads the columns as cached by the last run; when the articles are in, finishLoad tells
 * the LaunchListener.
 */
public class BaseLoader {

	/** Whether the loader has finished, and whether it got its data. */
	public static class LoadState {
		public boolean done;
		public boolean success;
	}

	protected final Context context;
	protected final LaunchListener listener;
	protected final LoadState state = new LoadState();

	public BaseLoader(Context context, LaunchListener listener) {
		this.context = context;
		this.listener = listener;
	}

	public LoadState getLoadState() {
		return state;
	}

	public void start(Object... args) {
		requestByMode(CacheMode.USE_CACHE_ONLY);
	}

	/** The app's information (splash picture, update times). */
	protected void load(CacheMode mode) {
		DataFetcher.getInstance(context).fetchAppInfo(mode, new DataCallback() {
			@Override
			public void setData(Entry entry) {
				TagInfoList list = entry instanceof TagInfoList ? (TagInfoList) entry : null;
				onTagListLoaded(list, list != null && ValueUtils.listNotEmpty(list.getList()));
			}
		});
	}

	/** The ad list. */
	protected void fetch(CacheMode mode) {
		DataFetcher.getInstance(context).getAdvList(new DataCallback() {
			@Override
			public void setData(Entry entry) {
				onAdvListLoaded(entry instanceof AdvList ? (AdvList) entry : null, entry instanceof AdvList);
			}
		});
	}

	/** The subscribed columns. */
	protected void requestByMode(final CacheMode mode) {
		DataFetcher.getInstance(context).fetchTagByName("", mode, new DataCallback() {
			@Override
			public void setData(Entry entry) {
				TagInfoList list = entry instanceof TagInfoList ? (TagInfoList) entry : null;
				onTagListLoadedWithPolicy(list, list != null && ValueUtils.listNotEmpty(list.getList()), mode);
			}
		});
	}

	/** The applied data are taken up: the loader's own first-run work. */
	protected void reload(CacheMode mode) {
		onInit();
	}

	protected void onInit() {
	}

	protected void onTagListLoaded(TagInfoList list, boolean success) {
		if (success) {
			AppValue.appInfo = list.getList().get(0);
		}
	}

	/** DataFetcher.getAdvList has made it the app's ad list (CommonApplication.advList). */
	protected void onAdvListLoaded(AdvList list, boolean success) {
	}

	/** Keeps the columns and loads the first column's articles. */
	protected void onTagListLoadedWithPolicy(TagInfoList list, boolean success, CacheMode policy) {
		if (!success) {
			finishLoad(false);
			return;
		}
		AppValue.ensubscriptColumnList = list;
		DataFetcher.getInstance(context).fetchTagInfo(list.getList().get(0), "", "", "", policy,
				new DataCallback() {
					@Override
					public void setData(Entry entry) {
						boolean ok = entry instanceof TagArticleList;
						onArticleListLoaded(ok ? (TagArticleList) entry : null, ok);
						finishLoad(ok);
					}
				});
	}

	protected void onArticleListLoaded(TagArticleList list, boolean success) {
		if (success) {
			CommonApplication.dataObservable.send(2, list);
		}
	}

	protected void finishLoad(boolean success) {
		state.done = true;
		state.success = success;
		if (listener != null) {
			listener.onPrimaryLoaded(success);
		}
	}
}
