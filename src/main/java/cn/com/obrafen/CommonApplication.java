package cn.com.obrafen;

import cn.com.drararel.SlateApplication;

/**
 * Application layer of the common module: the install channel and the user's city and province.
 */
public class CommonApplication extends SlateApplication {
    public static String channel;
    public static String city;
    public static String province;
    /** The articles kept from the last column load; the main screen drops them before it reloads. */
    public static java.util.List<cn.com.obrafen.model.ArticleItem> cachedArticles;
    /** Set while the main screen has still to load its columns. */
    public static boolean needsInit = true;
    /** The address the user's device reaches the internet from. */
    public static String clientIp;
    /** The newest articles not read yet, by column. */
    public static cn.com.obrafen.model.LastestArticleId lastestArticleId;
    /** The ad list loaded at start; the article lists place its ads. */
    public static cn.com.obrafen.model.AdvList advList;
    /** Told how the issue downloads go (the issue list's adapter sets it). */
    public static cn.com.obrafen.breakpoint.DownloadListener downloadListener;
    /** The title of the article the article screen shows. */
    public static String currentTitle;
    /** Tells the older screens what the start-up loader has loaded. */
    public static cn.com.obrafen.manager.app.AppObservable dataObservable = new cn.com.obrafen.manager.app.AppObservable();
    /** Reports the reader's events to the app's server. */
    public static cn.com.obrafen.util.EventReporter tracker = cn.com.obrafen.util.EventReporter.getInstance();
    /** A page's pending login command; told the login result when the older login screen ends. */
    public static com.ixneren.android.iweekly.ui.weight.webridge.WBWebridge.AsynExecuteCommandListener asynExecuteCommandListener;

    /** Frees the pictures kept in memory, as after a big picture is closed. */
    public static void releaseMemory() {
        imageLoader.clearMemoryCache();
    }

    /** What waits until the main screen is made: the video cache's proxy is started. */
    public static void initAfterCreate() {
        com.ixneren.android.iweekly.MyApplication.getProxy(appContext);
    }

    /**
     * Sets {@link #channel}; the app's own application class reads it from the package.
     */
    public void initChannel() {
    }
}
