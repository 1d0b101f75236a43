package cn.com.obrafen.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Keeps track of the open activities.
 */
public class ActivityStack {
    /**
     * The instance is created on the first call to getInstance.
     */
    private static ActivityStack instance;
    /**
     * The stack is created on the first push. finishTop, finishAll, finishActivity and
     * currentActivity use it directly, so they need a push first.
     */
    private Stack<Activity> activities;

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    /**
     * Adds an activity to the stack.
     */
    public void push(Activity activity) {
        if (activities == null) {
            activities = new Stack<Activity>();
        }
        activities.add(activity);
    }

    /**
     * Finishes the activity on top of the stack.
     */
    public void finishTop() {
        // lastElement throws NoSuchElementException when the stack is empty. currentActivity
        // behaves the same way.
        Activity activity = activities.lastElement();
        finishActivity(activity);
    }

    /**
     * Finishes all activities and clears the stack.
     */
    public void finishAll() {
        // Activities are finished in push order, oldest first, and then the whole stack is
        // cleared.
        int size = activities.size();
        for (int i = 0; i < size; i++) {
            if (null != activities.get(i)) {
                activities.get(i).finish();
            }
        }
        activities.clear();
    }

    /**
     * Removes the activity from the stack and finishes it.
     */
    public void finishActivity(Activity act) {
        if (act != null) {
            // Stack.remove(Object) removes only the first matching entry.
            activities.remove(act);
            act.finish();
        }
    }

    /**
     * Returns the activity on top of the stack.
     */
    public Activity currentActivity() {
        return activities.lastElement();
    }

    /**
     * Returns true when this app's process has background importance.
     */
    public static boolean isAppForeground(Context context) {
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        // Only the process named after this package is checked. The result is false when that
        // process is not listed.
        for (RunningAppProcessInfo appProcess : appProcesses) {
            if (!appProcess.processName.equals(context.getPackageName()))
                continue;
            if (appProcess.importance == RunningAppProcessInfo.IMPORTANCE_BACKGROUND) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * Finishes every activity of the given class.
     */
    public void finishActivitiesOfClass(Class<?> cls) {
        // The loop runs over a copy because finishActivity removes entries during it. The class
        // must match exactly, so subclasses are kept.
        for (Activity act : new ArrayList<Activity>(activities)) {
            if (act.getClass().equals(cls)) {
                finishActivity(act);
            }
        }
    }

    /**
     * Returns the version name and version code of the app.
     *
     * @return {versionName, versionCode}, or null when unavailable
     */
    public String[] getVersionInfo(Context ctx) {
        PackageInfo info;
        try {
            info = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            String[] res = new String[2];
            if (info == null) return null;
            res[0] = info.versionName;
            // The versionCode is turned into a string, so 12 becomes "12".
            res[1] = info.versionCode + "";
            return res;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * restart app
     */
    public void restartApp(Context context) {
        try {
            // The activities are finished before the package restart and exit. Any exception is
            // printed, and the process then keeps running.
            finishAll();
            ActivityManager with = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            with.restartPackage(context.getPackageName());
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /** Answer of getFavoriteList: whether the request worked, and the list (null when it did not). */
    public interface OnFavoriteListListener {
        void onResult(boolean success, com.ixneren.android.iweekly.bean.FavArticleList list);
    }

    /** The signed-in user's favourite articles, from the server's Favorites/get; answered on the main thread. */
    public void getFavoriteList(final OnFavoriteListListener listener) {
        String uid = com.ixneren.android.iweekly.util.PreferenceStore.getString("uid", "");
        com.ixneren.android.iweekly.net.RetrofitApiKt.getIweeklyUrlApiService().getFavArticleList("2", uid, "20", "android")
                .enqueue(new retrofit2.Callback<okhttp3.ResponseBody>() {
                    @Override
                    public void onResponse(retrofit2.Call<okhttp3.ResponseBody> call, retrofit2.Response<okhttp3.ResponseBody> response) {
                        try {
                            org.json.JSONObject data = new org.json.JSONObject(response.body().string()).optJSONObject("data");
                            listener.onResult(data != null, data == null ? null : new com.google.gson.Gson()
                                    .fromJson(data.toString(), com.ixneren.android.iweekly.bean.FavArticleList.class));
                        } catch (Exception e) {
                            listener.onResult(false, null);
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<okhttp3.ResponseBody> call, Throwable t) {
                        listener.onResult(false, null);
                    }
                });
    }
}
