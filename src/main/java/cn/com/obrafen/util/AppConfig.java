package cn.com.obrafen.util;

/**
 * Paging and channel settings of the content module, set once at start.
 */
public final class AppConfig {
    public static int pageSize;
    public static int channelId;

    private AppConfig() {
    }

    public static void init(int pageSize, int channelId) {
        AppConfig.pageSize = pageSize;
        AppConfig.channelId = channelId;
    }
}
