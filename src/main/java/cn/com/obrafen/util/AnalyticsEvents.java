/*
 * Reports named user-interface events to two analytics sinks at once: the Flurry SDK and the app's
 * own EventReporter. Each log method builds a fresh parameter map through buildLinkageParams, logs
 * the event name to Flurry, and then passes the name and the map to EventReporter.reportEvent.
 * Only logViewPicture adds extra parameters and also sends them to Flurry; the other methods log
 * to Flurry by name alone.
 */
package cn.com.obrafen.util;

import android.content.Context;

import cn.com.obrafen.CommonApplication;

import com.ixneren.android.iweekly.util.DeviceHelper;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsEvents {

    /**
     * Each string serves as the event name in both Flurry and EventReporter, so renaming a
     * constant changes the event in both sinks.
     */
    public static final String enterCoverflowEvent = "android.iweekly-enter-coverflow";
    public static final String showCoverflowEvent = "android.iweekly-show-coverflow";
    public static final String showShiyeEvent = "android.iweekly-show-shiye";
    public static final String showShiyeByClickEvent = "android.iweekly-show-shiye-by-click";
    public static final String columnArticleClickEvent = "android.iweekly-column-article-click-count";
    public static final String columnHeadviewClickEvent = "android.iweekly-column-headview-click-count";
    public static final String columnHeadviewShowEvent = "android.iweekly-column-headview-show-count";
    public static final String showColumnByClickEvent = "android.iweekly-show-column-by-click";
    public static final String addFavouriteEvent = "android.iweekly-add-favourite-count";
    public static final String shareToSinaEvent = "android.iweekly-share-to-sina-count";
    public static final String saveToImageAlbumEvent = "android.iweekly-save-to-image-album";
    public static final String viewPictureEvent = "android.iweekly-view-picture";

    public static void logEnterCoverflow(Context context) {
        // Every method here passes "0" for both the article and the full-screen fields, so the
        // linkage key always ends in "|0|0".
        Map<String, String> params = buildLinkageParams(context, "0", "0");
        // Flurry gets only the event name, and the linkage key goes to EventReporter alone.
        FlurryAgent.logEvent(enterCoverflowEvent);
        EventReporter.getInstance().reportEvent(context, enterCoverflowEvent, params);
    }

    public static void logShowCoverflow(Context context) {
        Map<String, String> params = buildLinkageParams(context, "0", "0");
        FlurryAgent.logEvent(showCoverflowEvent);
        EventReporter.getInstance().reportEvent(context, showCoverflowEvent, params);
    }

    public static void logShowShiye(Context context) {
        Map<String, String> params = buildLinkageParams(context, "0", "0");
        FlurryAgent.logEvent(showShiyeEvent);
        EventReporter.getInstance().reportEvent(context, showShiyeEvent, params);
    }

    public static void logShowShiyeByClick(Context context) {
        Map<String, String> params = buildLinkageParams(context, "0", "0");
        FlurryAgent.logEvent(showShiyeByClickEvent);
        EventReporter.getInstance().reportEvent(context, showShiyeByClickEvent, params);
    }

    public static void logColumnArticleClick(Context context) {
        Map<String, String> params = buildLinkageParams(context, "0", "0");
        FlurryAgent.logEvent(columnArticleClickEvent);
        EventReporter.getInstance().reportEvent(context, columnArticleClickEvent, params);
    }

    public static void logColumnHeadviewClick(Context context) {
        Map<String, String> params = buildLinkageParams(context, "0", "0");
        FlurryAgent.logEvent(columnHeadviewClickEvent);
        EventReporter.getInstance().reportEvent(context, columnHeadviewClickEvent, params);
    }

    public static void logColumnHeadviewShow(Context context) {
        Map<String, String> params = buildLinkageParams(context, "0", "0");
        FlurryAgent.logEvent(columnHeadviewShowEvent);
        EventReporter.getInstance().reportEvent(context, columnHeadviewShowEvent, params);
    }

    public static void logShowColumnByClick(Context context) {
        Map<String, String> params = buildLinkageParams(context, "0", "0");
        FlurryAgent.logEvent(showColumnByClickEvent);
        EventReporter.getInstance().reportEvent(context, showColumnByClickEvent, params);
    }

    public static void logAddFavourite(Context context) {
        Map<String, String> params = buildLinkageParams(context, "0", "0");
        FlurryAgent.logEvent(addFavouriteEvent);
        EventReporter.getInstance().reportEvent(context, addFavouriteEvent, params);
    }

    public static void logShareToSina(Context context) {
        Map<String, String> params = buildLinkageParams(context, "0", "0");
        FlurryAgent.logEvent(shareToSinaEvent);
        EventReporter.getInstance().reportEvent(context, shareToSinaEvent, params);
    }

    public static void logSaveToImageAlbum(Context context) {
        Map<String, String> params = buildLinkageParams(context, "0", "0");
        FlurryAgent.logEvent(saveToImageAlbumEvent);
        EventReporter.getInstance().reportEvent(context, saveToImageAlbumEvent, params);
    }

    public static void logViewPicture(Context context, String url, int idx) {
        Map<String, String> params = buildLinkageParams(context, "0", "0");
        // A new map is built on every call, so these extra keys never carry over into other
        // events.
        params.put("uri", url);
        // idx is sent as its decimal string, so 3 becomes "3".
        params.put("position", idx + "");
        // Unlike the other events, Flurry receives the parameters here as well, linkage key
        // included.
        FlurryAgent.logEvent(viewPictureEvent, params);
        EventReporter.getInstance().reportEvent(context, viewPictureEvent, params);
    }

    /**
     * Builds a one-entry map whose key "linkageKey" holds appId|deviceId|article|isFull. With app
     * id A and device id D, the callers here produce "A|D|0|0". A mutable HashMap is returned so
     * callers can add keys.
     */
    private static Map<String, String> buildLinkageParams(Context context, String article, String isFull) {
        Map<String, String> params = new HashMap<String, String>();
        StringBuilder myLinkageKey = new StringBuilder();
        myLinkageKey.append(AppConfig.getAppId()).append("|");
        myLinkageKey.append(DeviceHelper.getDeviceId()).append("|");
        myLinkageKey.append(article).append("|").append(isFull);
        params.put("linkageKey", myLinkageKey.toString());
        return params;
    }
}
