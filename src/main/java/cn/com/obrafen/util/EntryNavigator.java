/*
 * Every public method ends in openUrl, either directly or through go, so the only things that
 * change the outcome are the URL, the entries and the title. The web view and back-class
 * parameters are never read. Overloads differ only in whether a URL is passed or left null for go
 * to derive.
 */
package cn.com.obrafen.util;

import android.content.Context;
import android.text.TextUtils;

import com.ixneren.android.iweekly.navigation.ArticleNavigator;

import cn.com.obrafen.model.ArticleItem;
import cn.com.obrafen.model.Entry;

/**
 * Router of the older screens: a link, or the article among the entries, opens in the app's web
 * page screen (ArticleNavigator). The web view and back-screen arguments of the older callers
 * are accepted and not needed for that.
 */
public class EntryNavigator {

	public static void openUrl(Context context, String url, String title) {
		// A null or empty url opens nothing, and a null title is passed on as an empty string.
		if (!TextUtils.isEmpty(url)) ArticleNavigator.openWebPage(context, url, title == null ? "" : title);
	}

	public static void openLink(Context context, String url, String title) {
		openUrl(context, url, title);
	}

	public static void open(Context context, String url) {
		go(context, url, null);
	}

	/** Opens url; when it is empty, the first article among entries. */
	public static void navigate(Context context, String url, Entry[] entries, Object webView) {
		go(context, url, entries);
	}

	public static void navigate(Context context, String url, Entry[] entries, Object webView, Class<?> back) {
		go(context, url, entries);
	}

	public static void navigate(Context context, Entry[] entries, Object webView, Class<?> back) {
		go(context, null, entries);
	}

	public static void navigate(Context context, Entry[] entries, Class<?>... back) {
		go(context, null, entries);
	}

	public static void open(Context context, String url, Entry[] entries, Object webView, Class<?> back) {
		go(context, url, entries);
	}

	public static void openArticle(Context context, Entry[] entries, Object webView, Class<?> back) {
		go(context, null, entries);
	}

	public static void openEntry(Context context, String url, Entry[] entries, Object webView) {
		go(context, url, entries);
	}

	public static void openEntry(Context context, String url, Entry[] entries, Object webView, Class<?> back) {
		go(context, url, entries);
	}

	public static void openLink(Context context, String url, Entry[] entries, Object webView, Class<?> back) {
		go(context, url, entries);
	}

	public static void openUri(Context context, String url, Entry[] entries, Object webView) {
		go(context, url, entries);
	}

	public static void openUri(Context context, String url, Entry[] entries, Object webView, Class<?> back) {
		go(context, url, entries);
	}

	public static void openWithPath(Context context, String url, Entry[] entries, Object webView, Class<?> back) {
		go(context, url, entries);
	}

	/**
	 * The first ArticleItem in entries gives the title and, when url is empty, the link: its web
	 * url if that is set, otherwise its plain url. For example, with url null and entries {other,
	 * article with empty weburl and url "u"}, "u" opens under that article's title. A given url is
	 * kept, but it still takes the article's title.
	 */
	private static void go(Context context, String url, Entry[] entries) {
		// Stays empty when there are no entries or none is an article.
		String title = "";
		ArticleItem article = null;
		if (entries != null) {
			for (Entry e : entries) {
				if (e instanceof ArticleItem) {
					article = (ArticleItem) e;
					// Only the first article counts; any later ones are ignored.
					break;
				}
			}
		}
		if (article != null) title = article.getTitle();
		if (TextUtils.isEmpty(url) && article != null) {
			url = !TextUtils.isEmpty(article.getWeburl()) ? article.getWeburl() : article.getUrl();
		}
		openUrl(context, url, title);
	}
}
