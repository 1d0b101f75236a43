/*
 * Passes an article fetch result to the loader's activity, unless it came from cache with no
 * articles, in which case the tag list is fetched instead.
 */
package cn.com.obrafen.util;

import cn.com.obrafen.listener.DataCallback;
import cn.com.obrafen.model.Entry;

class ArticleCallback implements DataCallback {

	final TagLoader loader;
	final boolean fromCache;

	ArticleCallback(TagLoader loader, boolean fromCache) {
		this.loader = loader;
		this.fromCache = fromCache;
	}

	@Override
	public void setData(Entry result) {
		if (fromCache && !loader.hasArticles(result)) {
			// 从本地读取为空数据
			loader.loadTagList();
		} else {
			loader.getActivity().onDataLoaded(result);
		}
	}
}
