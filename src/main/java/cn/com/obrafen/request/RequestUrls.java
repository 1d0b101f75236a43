/*
 * Builds the absolute URLs of the app's server requests and web pages by string concatenation.
 * Most API paths go through api(), which puts ApiConfig.server() and the fixed app path in front
 * of the given path, and web() does the same with "web/" for HTML pages. The agreement, privacy,
 * subscribe-tag and sort getters return ApiConfig.INSTANCE values unchanged. The class keeps no
 * state: each call reads the current server base again.
 */
package cn.com.obrafen.request;

import android.content.Context;

import com.ixneren.android.iweekly.config.ApiConfig;

/**
 * URLs of the older requests and pages. Every one is built from ApiConfig.server(), the one
 * base-URL setting of the app, and the app's number at the server (app_20).
 */
public class RequestUrls {
	/**
	 * api() appends this directly after ApiConfig.server() with no separator, so the base must end
	 * in a slash. For example, api("adv/list") gives server() +
	 * "slateInterface/v11/app_20/android/adv/list".
	 */
	private static final String APP = "slateInterface/v11/app_20/android/";

	private static String api(String path) {
		return ApiConfig.server() + APP + path;
	}

	private static String web(String page) {
		return ApiConfig.server() + "web/" + page;
	}

	/**
	 * The two agreement getters return the same value, and so do the three privacy getters below.
	 */
	public static String getAgreementUrl() { return ApiConfig.INSTANCE.getAgreementUrl(); }
	public static String getUserAgreementUrl() { return ApiConfig.INSTANCE.getAgreementUrl(); }
	public static String getPrivacyUrl() { return ApiConfig.INSTANCE.getPrivacyUrl(); }
	public static String getPrivacyPolicyUrl() { return ApiConfig.INSTANCE.getPrivacyUrl(); }
	public static String getPrivacyStatementUrl() { return ApiConfig.INSTANCE.getPrivacyUrl(); }
	public static String getPrivacyAgreementUrl() { return web("privacyagreement.html"); }
	/** The privacy version check; callers append the app number and "&v=" version. */
	public static String getPrivacyVersionUrl() { return api("privacy/version?appid="); }
	public static String getPrivacyAgreeUrl() { return api("privacy/agree"); }
	public static String getPrivacySubmitUrl() { return api("privacy/submit"); }

	public static String getAdvUrl() { return api("adv/list"); }
	public static String getArticleListUrl() { return api("article/list"); }
	public static String getArticleTagUrl(String tag) { return api("tag/" + tag + "/articles"); }
	public static String getTagArticlesUrl() { return api("tag/articles"); }
	public static String getSearchUrl() { return api("article/search"); }
	/** The marquee's news list (the articles of the ticker line). */
	public static String getMarqueeUrl() { return api("news/articlelist?appid=20&datatype=2"); }
	/**
	 * Unlike api(), the app number here comes from the appId argument rather than the fixed
	 * app_20. Each argument is turned into text by concatenation, so a null argument becomes
	 * "null".
	 */
	public static String getTagArticleUrl(Object appId, Object columnId, Object categoryId) {
		return ApiConfig.server() + "slateInterface/v11/app_" + appId + "/android/tag/" + columnId + "/" + categoryId;
	}
	public static String getTagUrl() { return api("tag/info"); }
	public static String getTagConfigUrl() { return api("tag/config"); }
	public static String getSubscribeTagsUrl() { return ApiConfig.INSTANCE.getTagUrl(); }
	public static String getSubscribePositionUrl() { return ApiConfig.INSTANCE.getSortUrl(); }
	public static String getSubscribeStatusUrl() { return api("tag/subscribe/status"); }
	public static String getSubscribeListUrl(String userKey, String suffix) { return api("tag/subscribe/" + userKey + suffix); }
	/**
	 * For example, buildUrl(5, "news", 3) gives api("tag/order?uid=5&tag=news&v=3").
	 */
	public static String buildUrl(Object userId, Object tag, Object version) {
		return api("tag/order?uid=" + userId + "&tag=" + tag + "&v=" + version);
	}
	public static String getUnreadUrl(String tag) { return api("article/unread?tag=" + tag); }
	public static String getFavUploadUrl(Object uid) { return api("fav/upload?uid=" + uid); }
	public static String getEventUrl() { return api("event"); }
	public static String getUserInfoUrl(String uid) { return api("user/info?uid=" + uid); }
	public static String getUserLevelUrl(String token) { return api("user/level?token=" + token); }
	public static String getProductUrl() { return api("product/list"); }
	public static String getVersionUrl() { return api("version"); }
	/**
	 * The coordinates are written with Double.toString, so 116.4 becomes "116.4".
	 */
	public static String getWeatherUrl(double longitude, double latitude) { return api("weather?lon=" + longitude + "&lat=" + latitude); }
	public static String getDownUrl(Context context) { return api("down?pkg=" + context.getPackageName()); }

	/** A server path made absolute; full URLs stay as they are. */
	public static String getRequestUrl(String url) {
		// Any string beginning with "http", including "https", is kept as it is. Anything else
		// gets the base in front, so "web/a.html" becomes server() + "web/a.html". A null url
		// throws NullPointerException.
		return url.startsWith("http") ? url : ApiConfig.server() + url;
	}

	/** Cache key of a column's articles. */
	public static String tagUrl(cn.com.obrafen.model.TagInfoList.TagInfo info, String top, String offset) {
		// JsonRequest passes its count as top and uses the result both as its request URL and as
		// the key for AppConfig.getTagCachePath. For example, tag "news" with top "20" and offset
		// "0" gives api("tag/news?top=20&offset=0").
		return api("tag/" + info.getTagName() + "?top=" + top + "&offset=" + offset);
	}

	/** Cache key of a column's article map. */
	public static String tagMapUrl(cn.com.obrafen.model.TagInfoList.TagInfo info, String top, String offset) {
		// This has the same form as tagUrl, with "/map" inserted before the query.
		return api("tag/" + info.getTagName() + "/map?top=" + top + "&offset=" + offset);
	}
}
