/*
 * Loads the launch data in a chain of steps, each started from the previous step's callback. start
 * checks the network and first loads over HTTP only. A loaded tag list then picks the ad-list
 * fetch mode, and the ad-list result picks fetchPolicy, which the later tag-list and article steps
 * reuse. A failed tag list is retried up to three times, 300 ms apart, through RetryTask;
 * finishLoad records the outcome in state and reports it to the listener's onSecondaryLoaded. For
 * app type 20, onInit also loads the first subscribed column through TagArticleCallback and then
 * TagMapCallback.
 */
package cn.com.obrafen.launch;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import cn.com.obrafen.Resources;
import cn.com.obrafen.launch.AppPushManager.LaunchListener;
import cn.com.obrafen.request.RequestUrls;
import cn.com.obrafen.util.AppConfig;
import cn.com.obrafen.util.ConfigUtil;
import cn.com.obrafen.util.TagLoader;
import com.ixneren.android.iweekly.utils.LogUtil;
import cn.com.obrafen.model.AdvList;
import cn.com.obrafen.model.AppValue;
import cn.com.obrafen.model.TagArticleList;
import cn.com.obrafen.model.TagInfoList;
import cn.com.obrafen.model.TagInfoList.TagInfo;
import cn.com.drararel.loader.HttpCacheLoader.CacheMode;
import cn.com.drararel.util.CacheManager;
import cn.com.drararel.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 启动数据加载
 */
public class AppInfoLoader extends BaseLoader {

	/**
	 * Reset to 0 by start, so one launch makes at most four tag-list attempts: the first load plus
	 * retries at counts 1, 2 and 3.
	 */
	private int retryCount;
	/**
	 * Chosen in onAdvListLoaded and reused by later steps, so cache-or-HTTP is decided once per
	 * ad-list result.
	 */
	private CacheMode fetchPolicy = CacheMode.USE_HTTP_FIRST;
	private static final int RETRY_DELAY_MS = 300;
	private Handler handler = new Handler();

	public AppInfoLoader(Context context, LaunchListener listener) {
		super(context, listener);
	}

	@Override
	public void start(Object... args) {
		retryCount = 0;
		if (ToastUtils.isNetworkAvailable(context)) {
			load(CacheMode.USE_HTTP_ONLY);
		} else {
			ToastUtils.showToast(context, Resources.String.net_error);
			finishLoad(false);
		}
	}

	@Override
	protected void onTagListLoadedWithPolicy(TagInfoList n, boolean success,
			CacheMode policy) {
		if (success) {
			// Passes the stored fetchPolicy in place of the policy it received.
			super.onTagListLoadedWithPolicy(n, success, fetchPolicy);
		} else {
			finishLoad(false);
		}
	}

	@Override
	protected void onTagListLoaded(TagInfoList n, boolean success) {
		if (success) {
			super.onTagListLoaded(n, success);
			String time1 = ConfigUtil.getAdvTime(context);
			String time2 = AppValue.appInfo.getAdvUpdateTime();
			// Example: if the saved ad time and the server's ad time are equal and the mode is not
			// 8, cached ads are used first; any difference, or mode 8, forces HTTP.
			if (TextUtils.equals(time1, time2)
					&& AppConfig.mode != 8) {
				fetch(CacheMode.USE_CACHE_FIRST);
			} else {
				fetch(CacheMode.USE_HTTP_ONLY);
			}
		} else {
			// retryCount 0, 1 and 2 schedule a retry; at 3 the load stops with a failure.
			if (retryCount < 3) {
				retryCount++;
				handler.postDelayed(new RetryTask(this), RETRY_DELAY_MS);
			} else {
				LogUtil.log("=======get appinfo from http failed!======");
				finishLoad(false);
			}
		}
	}

	@Override
	protected void onAdvListLoaded(AdvList n, boolean success) {
		super.onAdvListLoaded(n, success);
		if (success) {
			// The ad time is saved only on success, so after a failed fetch the times still differ
			// and the next launch fetches over HTTP again.
			ConfigUtil.setAdvTime(context, AppValue.appInfo.getAdvUpdateTime());
		}
		String time1 = ConfigUtil.getUpdateTime(context);
		String time2 = AppValue.appInfo.getUpdatetime();
		// An unchanged update time lets the remaining requests read the cache first; a new time is
		// saved and forces HTTP.
		if (TextUtils.equals(time1, time2)) {
			Log.e("更新时间没有变化：", "使用本地广告列表");
			fetchPolicy = CacheMode.USE_CACHE_FIRST;
		} else {
			ConfigUtil.setUpdateTime(context, AppValue.appInfo.getUpdatetime());
			fetchPolicy = CacheMode.USE_HTTP_ONLY;
		}
		requestByMode(fetchPolicy);
	}

	@Override
	protected void onArticleListLoaded(TagArticleList t, boolean success) {
		super.onArticleListLoaded(t, success);
		reload(fetchPolicy);
	}

	/**
	 * 第一栏目
	 */
	void subscribeFirstColumn() {
		List<TagInfo> list = new ArrayList<TagInfo>();
		list.addAll(AppValue.ensubscriptColumnList.getColumnTagList(false,
				false));
		list.addAll(AppValue.ensubscriptColumnList.getColumnTagList(true, false));
		// For app type 20 the first tag of the combined list is dropped; the size check keeps an
		// empty list from failing on remove.
		if (AppConfig.getAppType() == 20 && list.size() > 0) {
			list.remove(0);
		}
		for (TagInfo info : list) {
			// Only the first subscribed tag without shown children is loaded; if none matches,
			// nothing is loaded.
			if (info.getHasSubscribe() == 1 && !info.showChildren()) {
				loadTag(info);
				break;
			}
		}
	}

	private void loadTag(TagInfo info) {
		if (info == null) {
			onLoadFinished(false);
			return;
		}
		// The tag URL is registered with CacheManager before the request starts.
		String cacheKey = RequestUrls.tagUrl(info, "", "");
		CacheManager.getInstance().put(cacheKey);
		TagLoader.loadTag(info, "", "", context, new TagArticleCallback(this, info));
	}

	void loadTagArticles(TagInfo info) {
		String cacheKey = RequestUrls.tagMapUrl(info, "", "");
		CacheManager.getInstance().put(cacheKey);
		TagLoader.loadTagMap(info, "", "", context, new TagMapCallback(this));
	}

	void onLoadFinished(boolean success) {
	}

	@Override
	protected void onInit() {
		if (AppConfig.getAppType() == 20) {
			subscribeFirstColumn();
		}
	}

	@Override
	protected void finishLoad(boolean success) {
		// These flags are what LaunchCallback reads back through getLoadState, so they must be set
		// before the listener is called.
		state.done = true;
		state.success = success;
		if (listener != null) {
			listener.onSecondaryLoaded(success);
		}
	}
}
