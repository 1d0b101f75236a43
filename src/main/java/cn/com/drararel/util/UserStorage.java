/*
 * Stores the logged-in user as one Gson JSON string under a single key, and the profile, booking
 * and privacy fields as separate keys in the same preferences file. Every read decodes the JSON
 * again, and every write uses apply. The changed value can be read straight away while the disk
 * write happens later. Most getters and savers are aliases for a few core methods. The
 * read-modify-write methods are not synchronized, so two concurrent saves can overwrite each
 * other.
 */
package cn.com.drararel.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

import cn.com.drararel.model.LoginData;

/**
 * Keeps the logged-in user (as JSON), the user's profile fields and the accepted privacy version
 * in the app's preferences.
 */
public class UserStorage {
    private static final String PREFS = "user_storage";
    private static final String KEY_USER = "login_user";

    /**
     * The application context is used, so no passed-in activity is kept by the preferences.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The stored user, or null when no one is logged in. */
    public static LoginData getLoginData(Context context) {
        String json = prefs(context).getString(KEY_USER, "");
        // An empty string, written by saveLoginData(null), and a missing key, left by clearUser,
        // both mean no user and give null.
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, LoginData.class);
    }

    public static LoginData getLoginUser(Context context) {
        return getLoginData(context);
    }

    public static LoginData getUser(Context context) {
        return getLoginData(context);
    }

    public static LoginData getUserInfo(Context context) {
        return getLoginData(context);
    }

    public static void saveLoginData(Context context, LoginData data) {
        // null stores "" instead of removing the key; getLoginData treats both the same.
        prefs(context).edit().putString(KEY_USER, data == null ? "" : new Gson().toJson(data)).apply();
    }

    public static void saveUser(Context context, LoginData data) {
        saveLoginData(context, data);
    }

    public static void clearUser(Context context) {
        prefs(context).edit().remove(KEY_USER).apply();
    }

    /** Stores the account and token of the user; creates the stored user when there is none. */
    public static void saveUserToken(Context context, String account, String token) {
        // The stored user's uid, avatar and other fields are kept; only account and token change,
        // even when the account differs.
        LoginData data = getLoginData(context);
        if (data == null) {
            data = new LoginData();
        }
        data.setAccount(account);
        data.setToken(token);
        saveLoginData(context, data);
    }

    public static void updateUser(Context context, String account, String token) {
        saveUserToken(context, account, token);
    }

    public static void saveAccountInfo(Context context, String account, String token) {
        saveUserToken(context, account, token);
    }

    /** Stores the user who just logged in: account, password, uid and token. */
    public static void saveUserLoginInfo(Context context, String account, String password, String uid,
                                         String token) {
        // A fresh object, so the previous user's avatar, nickname and other fields are dropped.
        LoginData data = new LoginData();
        data.setAccount(account);
        data.setPassword(password);
        data.setUid(uid);
        data.setToken(token);
        saveLoginData(context, data);
    }

    /** The avatar stored for this account, or "" when another account (or none) is stored. */
    public static String getAccountAvatar(Context context, String account) {
        LoginData data = getLoginData(context);
        // TextUtils.equals is null-safe and counts two nulls as equal, so a null account matches a
        // stored user with a null account.
        return data != null && TextUtils.equals(account, data.getAccount()) ? data.getAvatar() : "";
    }

    public static void saveAccountAvatar(Context context, String account, String avatar) {
        LoginData data = getLoginData(context);
        // With no stored user or a different account, nothing is written.
        if (data != null && TextUtils.equals(account, data.getAccount())) {
            data.setAvatar(avatar);
            saveLoginData(context, data);
        }
    }

    public static String getUid(Context context) {
        LoginData data = getLoginData(context);
        // "" only when there is no stored user; otherwise whatever the stored uid is.
        return data == null ? "" : data.getUid();
    }

    public static String getUserId(Context context) {
        return getUid(context);
    }

    public static String getToken(Context context) {
        LoginData data = getLoginData(context);
        return data == null ? "" : data.getToken();
    }

    public static String getNickName(Context context) {
        LoginData data = getLoginData(context);
        return data == null ? "" : data.getNickname();
    }

    public static String getDesc(Context context) {
        LoginData data = getLoginData(context);
        return data == null ? "" : data.getDesc();
    }

    public static String getRealName(Context context) {
        return prefs(context).getString("real_name", "");
    }

    public static String getAddress(Context context) {
        return prefs(context).getString("address", "");
    }

    public static String getBookStatus(Context context) {
        // The booking status is a string that defaults to "0"; level and pay status follow the
        // same pattern.
        return prefs(context).getString("book_status", "0");
    }

    public static long getBookTime(Context context) {
        return prefs(context).getLong("book_time", 0L);
    }

    public static String getLevel(Context context) {
        return prefs(context).getString("level", "0");
    }

    /** "1" once the user has paid for the articles; nothing here records a payment. */
    public static String getPayStatus(Context context) {
        return prefs(context).getString("pay_status", "0");
    }

    public static void setBookStatus(Context context, String status, long time) {
        // Status and time go in one edit, so they are applied together.
        prefs(context).edit().putString("book_status", status).putLong("book_time", time).apply();
    }

    public static void setLevel(Context context, String level) {
        prefs(context).edit().putString("level", level).apply();
    }

    public static void setEndTime(Context context, long endTime) {
        prefs(context).edit().putLong("end_time", endTime).apply();
    }

    public static void saveLoginStatus(Context context, String status) {
        prefs(context).edit().putString("login_status", status).apply();
    }

    public static String getLoginStatus(Context context) {
        return prefs(context).getString("login_status", "");
    }

    public static void saveLoginTime(Context context, long time) {
        prefs(context).edit().putLong("login_time", time).apply();
    }

    public static int getPrivacyVersion(Context context) {
        // 0 means no version has been accepted yet.
        return prefs(context).getInt("privacy_version", 0);
    }

    public static void savePrivacyVersion(Context context, int version) {
        prefs(context).edit().putInt("privacy_version", version).apply();
    }

    /** True when the privacy terms of this version were accepted. */
    public static boolean isPrivacyAgreed(Context context, int version) {
        // A stored 3 accepts a request for version 2, while a stored 0 fails version 1. A version
        // of 0 or below always gives false.
        return version > 0 && getPrivacyVersion(context) >= version;
    }

    public static boolean isPrivacyAccepted(Context context, int version) {
        return isPrivacyAgreed(context, version);
    }
}
