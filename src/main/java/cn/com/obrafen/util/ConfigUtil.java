package cn.com.obrafen.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.HashMap;
import java.util.Map;

import cn.com.drararel.SlateApplication;

/**
 * The reader's settings of the older screens, kept in the app's preferences: font size and text
 * level of articles, auto-loop and Wi-Fi video, the times of the last ad list and column update,
 * the downloaded packages, the last update check.
 */
public class ConfigUtil {
    private static final String PREFS = "config_util";
    /** Colour and shown name of an article group, by group name, for the title bars. */
    public static final Map<String, Integer> groupColors = new HashMap<String, Integer>();
    public static final Map<String, String> groupNames = new HashMap<String, String>();

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** 1 small, 2 large. */
    public static int getFontSize(Context context) {
        return prefs(context).getInt("font_size", 1);
    }

    public static void setFontSize(Context context, int size) {
        prefs(context).edit().putInt("font_size", size).apply();
    }

    public static int getTextLevel(Context context) {
        return prefs(context).getInt("text_level", 2);
    }

    public static void setTextLevel(Context context, int level) {
        prefs(context).edit().putInt("text_level", level).apply();
    }

    public static boolean isAutoLoop(Context context) {
        return prefs(context).getBoolean("auto_loop", true);
    }

    public static void setAutoLoop(Context context, boolean on) {
        prefs(context).edit().putBoolean("auto_loop", on).apply();
    }

    /** Whether the reader wants push messages; on until turned off. */
    public static boolean isPushOpen(Context context) {
        return prefs(context).getBoolean("push_open", true);
    }

    public static void setPushOpen(Context context, boolean on) {
        prefs(context).edit().putBoolean("push_open", on).apply();
    }

    public static boolean isWifiAutoVideo(Context context) {
        return prefs(context).getBoolean("wifi_auto_video", true);
    }

    public static void setWifiAutoVideo(Context context, boolean on) {
        prefs(context).edit().putBoolean("wifi_auto_video", on).apply();
    }

    /** Videos start by themselves only with Wi-Fi auto-play on and the phone on Wi-Fi. */
    public static boolean isVideoAllowed(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return isWifiAutoVideo(context) && info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isSettingFlagEnabled(Context context) {
        return prefs(context).getBoolean("setting_flag", false);
    }

    /** True until markFirstRun is called once after installation. */
    public static boolean isFirstRun(Context context) {
        return prefs(context).getBoolean("first_run", true);
    }

    public static void markFirstRun(Context context) {
        prefs(context).edit().putBoolean("first_run", false).apply();
    }

    public static String getAdvTime(Context context) {
        return prefs(context).getString("adv_time", "");
    }

    public static void setAdvTime(Context context, String time) {
        prefs(context).edit().putString("adv_time", time).apply();
    }

    public static String getUpdateTime(Context context) {
        return prefs(context).getString("update_time", "");
    }

    public static void setUpdateTime(Context context, String time) {
        prefs(context).edit().putString("update_time", time).apply();
    }

    /** When the app last looked for a new version (ms), 0 if never. */
    public static long getLastCheckTime(Context context) {
        return prefs(context).getLong("last_check_time", 0L);
    }

    /** Marks the package (ad or page) under key as downloaded. */
    public static void setDownloaded(String key) {
        prefs(SlateApplication.appContext).edit().putBoolean("downloaded_" + key, true).apply();
    }
}
