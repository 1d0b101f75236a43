package cn.com.obrafen.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.ixneren.android.iweekly.bean.Article;
import com.ixneren.android.iweekly.bean.FavArticleList;
import com.ixneren.android.iweekly.net.RetrofitApiKt;
import com.ixneren.android.iweekly.util.PreferenceStore;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.List;
import java.util.Stack;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps track of the open activities.
 */
public class ActivityStack {
    /**
     * The instance is created on the first call to getInstance.
     */
    private static ActivityStack instance;
    /**
     * The open activities, oldest first. It exists before the first push, so finishAll and
     * finishActivity work on an empty stack too.
     */
    private Stack<Activity> activities = new Stack<Activity>();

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

    /** Takes an activity off the stack without finishing it (it is finishing itself). */
    public void removeActivity(Activity activity) {
        if (activities != null) {
            activities.remove(activity);
        }
    }

    /** Pause and resume of the AI chat screens: nothing is tracked for them. */
    public void onActivityPaused() {
    }

    public void onActivityResumed() {
    }

    /** The server refused the session token: the screen on top (the AI chat) closes. */
    public void onUnauthorized() {
        if (activities != null && !activities.isEmpty()) {
            finishTop();
        }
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
     * Returns true when this app's process has foreground importance.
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
            if (appProcess.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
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

    /** Answer of addFav/removeFav: whether the article is a favourite now. */
    public interface FavCallback {
        void onResult(boolean success);
    }

    /** Answer of getFavoriteList. */
    public interface OnFavoriteListListener {
        void onResult(boolean success, FavArticleList list);
    }

    /** Ids of the signed-in user's favourite articles, as the server last listed them. */
    private final Set<String> favIds = new HashSet<>();

    public boolean isFav(String articleId) {
        return favIds.contains(articleId);
    }

    /** Saves the article as a favourite (/slateInterface/Favorites/collectArticle). */
    public void addFav(final Article article, final FavCallback callback) {
        RetrofitApiKt.getIweeklyUrlApiService().addFavArticle(PreferenceStore.INSTANCE.getString("uid", ""),
                article.getArticleid(), article.getTagname(), "20", "android").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                boolean ok = isOk(response);
                if (ok) favIds.add(article.getArticleid());
                callback.onResult(ok);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.onResult(false);
            }
        });
    }

    /** Removes the article from the favourites (/slateInterface/Favorites/delArticle). */
    public void removeFav(final Article article, final FavCallback callback) {
        RetrofitApiKt.getIweeklyUrlApiService().delFavArticle(PreferenceStore.INSTANCE.getString("uid", ""),
                article.getArticleid(), article.getTagname(), "20", "android").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                boolean ok = isOk(response);
                if (ok) favIds.remove(article.getArticleid());
                callback.onResult(!ok);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.onResult(true);
            }
        });
    }

    /** Lists the favourites (/slateInterface/Favorites/get) and remembers their ids. */
    public void getFavoriteList(final OnFavoriteListListener listener) {
        RetrofitApiKt.getIweeklyUrlApiService().getFavArticleList("2", PreferenceStore.INSTANCE.getString("uid", ""),
                "20", "android").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                FavArticleList list = null;
                try {
                    JSONObject data = new JSONObject(response.body().string()).optJSONObject("data");
                    if (data != null) list = new Gson().fromJson(data.toString(), FavArticleList.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (list != null) {
                    favIds.clear();
                    for (Article a : list.getList()) favIds.add(a.getArticleid());
                }
                listener.onResult(list != null, list);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                listener.onResult(false, null);
            }
        });
    }

    private static boolean isOk(Response<ResponseBody> response) {
        try {
            return response.isSuccessful() && response.body() != null
                    && new JSONObject(response.body().string()).optJSONObject("error").optInt("no", -1) == 0;
        } catch (Exception e) {
            return false;
        }
    }
}
