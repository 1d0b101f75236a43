package cn.com.obrafen.util;

/**
 * Paging and channel settings of the content module, set once at start.
 */
public final class AppConfig {
    public static int pageSize;
    public static int channelId;
    /** The app's number at the server (the "app_20" of its URLs). */
    private static final int APP = 20;
    /** WeChat app id, the one the current code uses. */
    public static final String APP_ID = com.ixneren.android.iweekly.config.ApiConfig.INSTANCE.getWxAppId();
    /** Cache folders under the app's root folder. */
    public static final String DATA_DIR = "data/";
    public static final String TEXT_CACHE_DIR = "text/";
    public static final String FILE_CACHE_DIR = "file/";
    /** Display mode of the older screens, and 1 for a test build. */
    public static int mode;
    public static int testMode;

    private AppConfig() {
    }

    public static void init(int pageSize, int channelId) {
        AppConfig.pageSize = pageSize;
        AppConfig.channelId = channelId;
    }

    public static int getAppId() {
        return APP;
    }

    public static int getAppType() {
        return APP;
    }

    public static int getDisplayMode() {
        return mode;
    }

    /** Cache file of the ad list. */
    public static String getAppCachePath() {
        return "app_" + APP + "_adv";
    }

    public static String getUnreadCachePrefix() {
        return "app_" + APP + "_unread_";
    }

    public static String getTagCachePath(String key) {
        return "app_" + APP + "_tag_" + key;
    }

    public static String getIssueCachePath(String tagName) {
        return "app_" + APP + "_issue_" + tagName;
    }

    public static String getTagArticlesKey(String tagName) {
        return "app_" + APP + "_articles_" + tagName;
    }
}
