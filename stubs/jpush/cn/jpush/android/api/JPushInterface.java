package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for the JPush SDK's entry point (the push service is not rebuilt here): init only
 * records that push was started for this process.
 */
public final class JPushInterface {
    private static boolean started;
    private static String alias;

    private JPushInterface() {
    }

    public static void init(Context context) {
        started = true;
    }

    /** The user turned push off. */
    public static void stopPush(Context context) {
        started = false;
    }

    /** The user turned push on again after stopPush. */
    public static void resumePush(Context context) {
        started = true;
    }

    public static boolean isStarted() {
        return started;
    }

    /** Records the alias that pushes for this user are addressed to. */
    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }

    public static String getAlias() {
        return alias;
    }
}
