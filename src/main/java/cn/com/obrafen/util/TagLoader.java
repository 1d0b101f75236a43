/*
 * Loads a tag's article list for a CommonArticleActivity in up to two steps. load reads cached
 * articles when a text cache for the tag exists, else fetches the tag list. TagListCallback then
 * fetches articles by the joined tag names, and ArticleCallback either delivers the result to the
 * activity or, when a cached result has no articles, falls back to the tag list fetch.
 */
package cn.com.obrafen.util;

import android.content.Context;

import cn.com.obrafen.CommonArticleActivity;
import cn.com.obrafen.listener.DataCallback;
import cn.com.obrafen.model.TagArticleList;
import cn.com.obrafen.model.TagInfoList;
import cn.com.obrafen.request.DataFetcher;
import cn.com.drararel.loader.HttpCacheLoader;
import cn.com.obrafen.model.Entry;
import cn.com.drararel.util.ValueUtils;

public class TagLoader {
	private Context context;
	private ArticleTransfer.ArticleRef tag;

	public TagLoader(Context context, ArticleTransfer.ArticleRef tag) {
		this.context = context;
		this.tag = tag;
	}

	/** The articles of column info from offset, count at most, for the start-up loader. */
	public static void loadTag(TagInfoList.TagInfo info, String offset, String count, Context context,
			DataCallback callback) {
		DataFetcher.getInstance(context).fetchTagInfo(info, offset, count, "", callback);
	}

	/** The same articles, which the start-up loader reads by their groups (getMap). */
	public static void loadTagMap(TagInfoList.TagInfo info, String offset, String count, Context context,
			DataCallback callback) {
		DataFetcher.getInstance(context).fetchTagInfo(info, offset, count, "", callback);
	}

	final void loadTagList() {
		this.getActivity().showLoading(true);
		DataFetcher.getInstance(context).fetchTagList(tag.getTagName(),
				new TagListCallback(this));
	}

	final CommonArticleActivity getActivity() {
		// Null when the context is not that activity; load checks this before any callback reaches
		// it.
		return context instanceof CommonArticleActivity ? ((CommonArticleActivity) context) : null;
	}

	public void load() {
		if (tag == null || getActivity() == null) {
			return;
		}
		String cacheName = AppConfig.getTagArticlesKey(tag.getTagName());
		if (CacheFileUtil.hasTextCache(cacheName)) {
			// Cache-first with no tag names; an empty cached result makes ArticleCallback call
			// loadTagList.
			loadArticles("", true);
		} else {
			loadTagList();
		}
	}

	/**
	 * The parameter tag holds the comma-joined names and shadows the field, which is reached
	 * through this.tag.
	 */
	final void loadArticles(String tag, boolean fromCache) {
		HttpCacheLoader.CacheMode type = fromCache ? HttpCacheLoader.CacheMode.USE_CACHE_FIRST
				: HttpCacheLoader.CacheMode.USE_HTTP_FIRST;
		DataFetcher.getInstance(context).fetchTagArticles(
				this.tag.getTagName(), tag, "", this.tag.getPublishTime(), type,
				new ArticleCallback(this, fromCache));
	}

	final boolean hasArticles(Entry result) {
		if (!(result instanceof TagArticleList)) {
			return false;
		}
		return ValueUtils.listNotEmpty(((TagArticleList) result)
				.getArticleList());
	}
}
