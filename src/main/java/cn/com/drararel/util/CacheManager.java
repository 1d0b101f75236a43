package cn.com.drararel.util;

import java.util.HashMap;
import java.util.Map;

/**
 * In-memory state of the older loaders: flags set at launch ("LaunchApp", cache keys) and the
 * outcome of the last load of each URL.
 */
public class CacheManager {
    private static CacheManager instance;
    private final Map<String, Boolean> flags = new HashMap<>();
    private final Map<String, int[]> loadStates = new HashMap<>();

    public static synchronized CacheManager getInstance() {
        if (instance == null) instance = new CacheManager();
        return instance;
    }

    public synchronized void put(String key) {
        put(key, true);
    }

    public synchronized void put(String key, boolean value) {
        flags.put(key, value);
    }

    public synchronized boolean get(String key) {
        Boolean value = flags.get(key);
        return value != null && value;
    }

    /** Records a load of url: whether it succeeded, its error code, whether the cache served it. */
    public synchronized void setLoadState(String url, boolean success, int errorCode, boolean fromCache) {
        loadStates.put(url, new int[]{success ? 1 : 0, errorCode, fromCache ? 1 : 0});
    }
}
