/*
 * Converts strings and plist values to numbers or strings, falling back instead of throwing on
 * empty or malformed input. The OrDefault parsers return the caller's fallback, the plain parse
 * methods return 0, and the NSDictionary readers return a default for a missing key or null
 * dictionary.
 */
package cn.com.drararel.util;

import android.content.Context;
import android.text.TextUtils;

import com.dd.plist.NSDictionary;
import com.dd.plist.NSNumber;

import java.util.List;
import java.util.Map;

/**
 * 对于值类型的安全转化方法
 */

public class ValueUtils {
    /**
     * Empty or null text returns defaultValue without parsing; text that fails to parse, such as
     * "12.5" or a value past int range, also returns it after printing the stack trace.
     */
    public static int parseIntOrDefault(String number, int defaultValue) {
        int result = defaultValue;
        if (TextUtils.isEmpty(number)) {
            return result;
        }
        try {
            result = Integer.parseInt(number);
        } catch (NumberFormatException e) {
            result = defaultValue;
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 解析double类型字符串，如为空值或为非法double字符串，返回0
     *
     * @param number
     * @return
     */
    public static double parseDouble(String number) {
        if (TextUtils.isEmpty(number)) return 0;
        double result = 0;
        try {
            // Double.parseDouble also accepts forms such as "1e3" and ignores surrounding
            // whitespace.
            result = Double.parseDouble(number);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 解析float类型字符串，如为空值或为非法float字符串，返回0
     *
     * @param number
     * @return
     */
    public static float parseFloat(String number) {
        if (TextUtils.isEmpty(number)) return 0;
        float result = 0;
        try {
            result = Float.parseFloat(number);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 解析int类型字符串，如为空值或为非法int字符串，返回0
     *
     * @param number
     * @return
     */
    public static int parseInt(String number) {
        if (TextUtils.isEmpty(number)) return 0;
        int result = 0;
        try {
            result = Integer.parseInt(number);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 解析long类型字符串，如为空值或为非法long字符串，返回0
     *
     * @param number
     * @return
     */
    public static long parseLong(String number) {
        if (TextUtils.isEmpty(number)) return 0;
        long result = 0;
        try {
            result = Long.parseLong(number);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Same fallback rules as parseIntOrDefault, applied to float.
     */
    public static float parseFloatOrDefault(String number, float defaultValue) {
        float result = defaultValue;
        if (TextUtils.isEmpty(number)) {
            return result;
        }
        try {
            result = Float.parseFloat(number);
        } catch (NumberFormatException e) {
            result = defaultValue;
            e.printStackTrace();
        }
        return result;
    }

    public static double parseDoubleOrDefault(String number, double defaultValue) {
        double result = defaultValue;
        if (TextUtils.isEmpty(number)) {
            return result;
        }
        try {
            result = Double.parseDouble(number);
        } catch (NumberFormatException e) {
            result = defaultValue;
            e.printStackTrace();
        }
        return result;
    }

    /**
     * A value beyond long range also falls back to defaultValue.
     */
    public static long parseLongOrDefault(String number, long defaultValue) {
        long result = defaultValue;
        if (TextUtils.isEmpty(number)) {
            return result;
        }
        try {
            result = Long.parseLong(number);
        } catch (NumberFormatException e) {
            result = defaultValue;
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Thin wrapper over String.format with the default locale; a pattern that does not match args
     * throws.
     */
    public static String format(String format, Object... args) {
        return String.format(format, args);
    }

    /**
     * The string resource resId serves as the pattern.
     */
    public static String formatString(Context context, int resId, Object... args) {
        return String.format(context.getString(resId), args);
    }

    /**
     * True only for a non-null list with at least one element.
     */
    public static <T> boolean listNotEmpty(List<T> l) {
        return !(l == null || l.isEmpty());
    }

    /**
     * 判断map是否包含某个key
     *
     * @param m
     * @param key
     * @return
     */
    public static boolean mapContains(Map<? extends Object, ? extends Object> m, Object key) {
        // A null or empty map returns false before containsKey is called.
        return !(m == null || m.isEmpty()) && m.containsKey(key);
    }

    public static String getStringOrDefault(NSDictionary json, String key, String defaultValue) {
        // The value's toString is returned, so a number or boolean comes back as its text form.
        return json != null && json.containsKey(key) ? json.objectForKey(key).toString() : defaultValue;
    }

    public static int getIntOrDefault(NSDictionary json, String key, int defaultValue) {
        // The value must be an NSNumber or the cast throws ClassCastException; a missing key or
        // null dictionary returns defaultValue.
        return json != null && json.containsKey(key) ? ((NSNumber) json.objectForKey(key)).intValue() : defaultValue;
    }

    /**
     * Maps null to the empty string; any other string passes through.
     */
    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }
}
