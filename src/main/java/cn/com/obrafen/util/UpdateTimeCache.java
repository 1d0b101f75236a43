package cn.com.obrafen.util;

import android.content.Context;

import cn.com.obrafen.data.manager.TagInfoManager;

import java.util.HashMap;
import java.util.Map;

/**
 * The article time of each column when its list was last shown: loadUpdateTime reads the kept
 * time and keeps the column's current one for the next showing; getUpdateTime answers what was read.
 */
public class UpdateTimeCache {
    private static final Map<String, String> times = new HashMap<String, String>();

    public static void loadUpdateTime(Context context, String tagName) {
        android.content.SharedPreferences prefs = context.getSharedPreferences("update_time", Context.MODE_PRIVATE);
        times.put(tagName, prefs.getString(tagName, ""));
        String current = TagInfoManager.getInstance(context).getTagInfo(tagName, "", true).getArticleupdatetime();
        prefs.edit().putString(tagName, current).apply();
    }

    public static String getUpdateTime(Context context, String tagName) {
        String time = times.get(tagName);
        return time == null ? "" : time;
    }
}
