/*
 * Writes debug and info lines to Logcat: log and print use the fixed tag, while debug and info
 * take the caller's tag.
 */
package cn.com.drararel.util;

import android.util.Log;

/**
 * Debug logging of the slate classes.
 */
public class Logger {
    private static final String TAG = "Slate";

    public static void log(String message) {
        // String.valueOf passes a null message as "null" instead of null.
        Log.d(TAG, String.valueOf(message));
    }

    public static void print(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void info(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }
}
