package cn.com.obrafen.util;

import cn.com.drararel.util.HashUtils;

/**
 * Turns a URL or cache key into the name of its folder or file in the data cache: the same key
 * always gives the same name, so the folder of a downloaded page (toFolderName) and the path the
 * reader builds from encode(url) agree.
 */
public class CacheKeyEncoder {

    public static String encode(String key) {
        return HashUtils.md5(key == null ? "" : key);
    }

    public static String toFolderName(String key) {
        return encode(key);
    }

    public static String toFileName(String key) {
        return encode(key);
    }
}
