package cn.com.ralrinix.util;

/**
 * Paging and channel settings of the user module, set once at start.
 */
public final class UserModelConfig {
    public static int pageSize;
    public static int channelId;

    private UserModelConfig() {
    }

    public static void init(int pageSize, int channelId) {
        UserModelConfig.pageSize = pageSize;
        UserModelConfig.channelId = channelId;
    }
}
