package cn.com.drararel;

import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.Map;

/**
 * Base application of the slate framework: keeps the application context and the screen size for
 * code that has no context at hand, and the activity classes that the app plugs in.
 */
public class SlateApplication extends Application {
    public static Context appContext;
    public static int screenWidth;
    public static int screenHeight;
    public static Class<?> drawableClass;
    public static Class<?> stringClass;
    public static Class<?> mainActivityClass;
    public static Class<?> articleGalleryClass;
    public static Class<?> splashActivityClass;
    /** The application context under the name the older code reads. */
    public static Context context;
    /** Universal-Image-Loader; the application configures it in onCreate. */
    public static ImageLoader imageLoader = ImageLoader.getInstance();
    /** Folder of the image cache, below the cache base path. */
    public static String imageCachePath = "/images/";
    public static int appId;
    public static int appType;
    public static int payMode;
    public static int statusBarHeight;
    public static int imgSize;
    /** Screen width, in pixels, that the templates' sizes are drawn for. */
    public static int designWidth = 640;
    /** Set when a user logs in or registers, so the screens reload the user's data. */
    public static boolean loginStatusChanged;
    public static boolean loginStateChanged;
    /** The older screens ask the server first (true) or show the lists the app holds (false). */
    public static boolean httpFirst;
    /** Open activities by class name. */
    public static Map<String, android.app.Activity> activityMap = new HashMap<>();
    public static Config config = new Config();
    public static Config appConfig = config;
    /** What the app runs as (app id, type, pay mode), for the logs. */
    public static final AppState appState = new AppState();

    public static class AppState {
        public String describe() {
            return "appId=" + appId + " appType=" + appType + " payMode=" + payMode;
        }
    }

    /** The column subscription of the older column list; in mode 1 its first row is not selectable. */
    public static final SubscribeStatus subscribeStatus = new SubscribeStatus();

    public static class SubscribeStatus {
        int mode;
        int status;

        public int getMode() {
            return mode;
        }

        public int getStatus() {
            return status;
        }
    }

    /** Layout and cache settings of the app. */
    public static class Config {
        public String getCacheFolder() {
            return "iweekly";
        }

        public String getCacheFolderName() {
            return getCacheFolder();
        }

        public int getMessageTipType() {
            return 0;
        }

        public int getNavType() {
            return 0;
        }

        public int getNavBarMode() {
            return 0;
        }

        public int getWeiboFlag() {
            return 0;
        }

        public int getHideFirstColumn() {
            return 0;
        }

        public int getRefreshOnPageSelected() {
            return 0;
        }

        public String getApkNamePrefix() {
            return "iweekly_";
        }

        /** The WeChat app id (WeChat log-in and its callback screen). */
        public String getWeixinAppId() {
            return com.ixneren.android.iweekly.config.ApiConfig.INSTANCE.getWxAppId();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        context = appContext;
        int statusBarId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = statusBarId > 0 ? getResources().getDimensionPixelSize(statusBarId) : 0;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }
}
