/*
 * Stores in the default shared preferences whether the first-use tip should still be shown.
 * isShowTip() returns true until setShowTip() has written a value.
 */
package com.ixneren.android.iweekly.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * @Description 首次提示对话框tip显示状态的保存
 */
public class TipPreferences {

    public static final String SHOW_TIP_KEY = "show_tip";
    /**
     * Cached on first use, so the Context passed to later calls is not used.
     */
    private static SharedPreferences prefs;


    public static boolean isShowTip(Context context) {
        return getPrefs(context).getBoolean(SHOW_TIP_KEY, true);
    }

    /**
     * Gets the default {@link SharedPreferences}.
     */
    private static SharedPreferences getPrefs(Context context) {
        if (prefs == null) {
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
        }
        return prefs;
    }

    public static void setShowTip(Context context, boolean showTip) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        editor.putBoolean(SHOW_TIP_KEY, showTip);
        // commit() writes synchronously, so a following isShowTip() reads the new value.
        editor.commit();
    }


}
