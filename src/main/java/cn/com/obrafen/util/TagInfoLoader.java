/*
 * loadTag asks the fetcher for the column by name, preferring a fresh HTTP answer over the cache,
 * and reduces the answer to its first TagInfo. The callback is called once per answer the fetcher
 * delivers.
 */
package cn.com.obrafen.util;

import android.content.Context;

import cn.com.drararel.loader.HttpCacheLoader.CacheMode;
import cn.com.drararel.util.ValueUtils;
import cn.com.obrafen.listener.DataCallback;
import cn.com.obrafen.model.Entry;
import cn.com.obrafen.model.TagInfoList;
import cn.com.obrafen.request.DataFetcher;

/** Finds a column by its name on the server and hands it to the callback (null when none). */
public class TagInfoLoader {

	public interface TagInfoCallback {
		void onTagInfoLoaded(TagInfoList.TagInfo tagInfo);
	}

	private final Context context;
	private final TagInfoCallback callback;

	public TagInfoLoader(Context context, TagInfoCallback callback) {
		this.context = context;
		this.callback = callback;
	}

	public void loadTag(String tagName) {
		DataFetcher.getInstance(context).fetchTagByName(tagName, CacheMode.USE_HTTP_FIRST, new DataCallback() {
			@Override
			public void setData(Entry entry) {
				// An answer of another type, a null entry, or an empty list all count as not
				// found.
				boolean found = entry instanceof TagInfoList && ValueUtils.listNotEmpty(((TagInfoList) entry).getList());
				callback.onTagInfoLoaded(found ? ((TagInfoList) entry).getList().get(0) : null);
			}
		});
	}
}
