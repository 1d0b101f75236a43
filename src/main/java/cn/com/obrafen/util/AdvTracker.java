/*
 * Decides whether an ad item should show at a given list position and column, and sends the
 * impression and click tracking urls of article items. matchesAdvItem is the central check. It
 * rejects a between-category ad that has no position, an empty tag rule and an item outside its
 * start/end window. It then sends a rule containing "*" to matchesInterval and any other rule to
 * matchesTagList. The tracking methods walk an article's tracker list and use each tracker's
 * postback value to choose what to do: fill placeholders, skip, send the url directly, or fall
 * back to the article-level tracker. Every send goes through PrefetchHelper's request.
 */
package cn.com.obrafen.util;

import cn.com.drararel.util.HashUtils;

import android.content.Context;
import android.text.TextUtils;

import cn.com.obrafen.model.AdvList;
import cn.com.obrafen.model.AppValue;
import cn.com.obrafen.model.ArticleItem;

import cn.com.drararel.loader.PrefetchHelper;
import cn.com.drararel.util.ToastUtils;
import cn.com.drararel.util.ValueUtils;

import java.util.List;

public class AdvTracker {


    /**
     * Times are whole seconds since the epoch, compared with the current time truncated to
     * seconds. Both bounds are inclusive: with start 100 and end 200, a current time of 100 or 200
     * is inside the window, and only times such as 99 or 201 return true.
     */
    public static boolean isOutsideSchedule(String startTime, String endTime) {
        long currentTime = System.currentTimeMillis() / 1000L;
        if (currentTime < ValueUtils.parseLong(startTime)
                || currentTime > ValueUtils.parseLong(endTime)) {
            return true;
        } else return false;
    }

 
    /**
     * tagList is a comma-separated rule matched by exact string equality against extrnt, and
     * neither argument may be null. For example, "-news,tech" gives false for "news" and true for
     * "sports", and "news,tech" gives true for "tech". A rule without a leading "-" ends up
     * needing an exact match with one of its comma-separated parts, so "a-b" matches only "a-b".
     */
    public static boolean matchesTagList(String tagList, String extrnt) {
        if (tagList.contains("-") || tagList.contains(",")) {
            boolean result = false;
            if (tagList.startsWith("-")) {
                // a leading "-" lists the tags that are excluded
                String[] strings = tagList.substring(1).split(",");
                for (String s : strings) {
                    if (extrnt.equals(s)) {
                        result = true;
                        break;
                    }
                }
                return !result;
            } else {
                // otherwise the listed tags are the included ones
                String[] strings = tagList.split(",");
                for (String s : strings) {
                    if (extrnt.equals(s)) {
                        result = true;
                        break;
                    }
                }
                return result;
            }
        } else {
            return extrnt.equals(tagList);
        }
    }
    /**
     * Sends the given impression tracking url.
     *
     * @param url tracking url
     */
    public static void sendImpressionUrl(String url) {
        // The method returns nothing, so the outcome of the request never reaches the caller.
        PrefetchHelper.getInstance().request(url);
    }
    /**
     * Checks whether the ad item applies to the given position and column.
     *
     * @param column column name matched against the tag list
     */
    private static boolean matchesAdvItem(AdvList.AdvItem advItem, String tagname,
                                          int position, String column) {
        // A between-category ad needs a real position. -1 marks a call without one, and such an ad
        // then never matches.
        if (advItem.getAdvType() == AdvList.BETWEEN_CAT && position == -1) {
            return false;
        }
        if (TextUtils.isEmpty(tagname) || isOutsideSchedule(advItem.getStartTime(), advItem.getEndTime())
                || TextUtils.isEmpty(tagname)) {
            return false;
        }
        if (tagname.contains("*")) {
            return matchesInterval(tagname, position);
        } else {
            return matchesTagList(tagname, column);
        }
    }

    public static boolean isAdvVisible(int position, AdvList.AdvItem advItem,
                                       String column) {
        AdvList.AdvItem item = advItem;
        // The item's own tag rule is used, so callers only supply where the item would appear.
        return matchesAdvItem(item, item.getTagname(), position, column);
    }

    /**
     * Sends the impression url of the article's ad tracker.
     *
     * @param articleItem ArticleItem
     */
    public static void trackImpression(ArticleItem articleItem) {
        // Does nothing when the item or its single article-level tracker is missing.
        if (articleItem != null && articleItem.getAdvTracker() != null)
            sendImpressionUrl(articleItem.getAdvTracker().getImpressionUrl());
    }

    /**
     * Each tracker is handled by its postback value. "api" fills in placeholders, "sdk" sends
     * nothing, and "default" sends a non-empty url. Any other value, null included, sends the
     * article-level tracker's url (if there is one), once per such tracker.
     */
    public static void trackImpressionList(ArticleItem articleItem, Context ctx) {
        List<AdvList.AdvTrackerNew> advTrackers;
        // A null tracker list returns before anything is sent, and an empty list sends nothing.
        if (articleItem == null || articleItem.getTrackerNewList() == null) {
            return;
        } else {
            advTrackers = articleItem.getTrackerNewList();
        }
        for (int i = 0; i < advTrackers.size(); i++) {

            // An api tracker must carry a non-null impression url, because contains is called on
            // it directly. __OS__ becomes "0" wherever it appears, so "...&os=__OS__" is sent as
            // "...&os=0".
            if ("api".equals(advTrackers.get(i).getPostback())) {
                String tracker = advTrackers.get(i).getImpressionUrl();
                // device identifiers are not collected, so only __OS__ gets replaced
                String mToastLocId = "";
                String mToastPhoneId = "";
                String mToastDeviceId = "";
                String mToastMac = "";

                if (tracker.contains("IP")) {
                    if (!TextUtils.isEmpty(mToastLocId)) {
                        tracker = tracker.replace("__IP__", mToastLocId);
                    }

                }
                if (tracker.contains("__OS__")) {
                    tracker = tracker.replace("__OS__", "0");
                }

                if (tracker.contains("__IMEI__")) {

                    if (!TextUtils.isEmpty(mToastPhoneId)) {
                        tracker = tracker.replace("__IMEI__", HashUtils.md5(mToastPhoneId));
                    }

                }
                if (tracker.contains("__ANDROIDID1__")) {
                    if (!TextUtils.isEmpty(mToastDeviceId)) {
                        tracker = tracker.replace("__ANDROIDID1__", mToastDeviceId);
                    }

                }
                if (tracker.contains("__IDFAANDROID__")) {
                    if (!TextUtils.isEmpty(mToastDeviceId)) {
                        tracker = tracker.replace("__IDFAANDROID__", mToastDeviceId);
                    }

                }
                if (tracker.contains("__MAC__")) {
                    if (!TextUtils.isEmpty(mToastMac)) {
                        tracker = tracker.replace("__MAC__", HashUtils.md5(mToastMac));
                    }

                }

                // The url goes out once per api tracker, after all the substitutions above.
                sendImpressionUrl(tracker);

            } else if ("sdk".equals(advTrackers.get(i).getPostback())) {
                // sdk trackers are not reported here

            } else if ("default".equals(advTrackers.get(i).getPostback())) {
                String url=advTrackers.get(i).getImpressionUrl();
                // A default tracker with a null or empty url is skipped rather than sent.
                if(!TextUtils.isEmpty(url)){
                    sendImpressionUrl(url);
                }
            } else {
                trackImpression(articleItem);
            }

        }


    }


    /**
     * Checks a "*" or "x/n" interval rule against the item position.
     *
     * @param interval Normal Ads Interval Time
     * @param position Normal Ads Current Item Position
     * @return true when the position matches the interval
     */
    public static boolean matchesInterval(String interval, int position) {
        // A rule of "*" matches every position, and a rule of "a/n" matches when the position is a
        // multiple of n, whatever a is. Anything else matches nothing, including a rule with more
        // than one "/" or a second part that parseIntOrDefault turns into -1. For example, "1/4"
        // matches positions 0, 4 and 8.
        if (interval.equals("*"))
            return true;
        String[] parts = interval.split("/");
        if (parts.length == 2) {
            int i = ValueUtils.parseIntOrDefault(parts[1], -1);
            if (i != -1) {
                // Position 0 matches every usable interval, since 0 % n is 0 for any nonzero n.
                return position % i == 0;
            }

        }
        return false;
    }

    // trackerNew
    public static void trackClickList(ArticleItem articleItem, Context ctx) {
        // Mirrors trackImpressionList but reads each tracker's click url. Api trackers get the
        // same placeholder handling and go out through sendClickUrl, sdk trackers are skipped, and
        // default trackers send a non-empty click url. Any other postback falls back to trackClick
        // on the article-level tracker, once per such tracker.
        List<AdvList.AdvTrackerNew> advTrackers;
        if (articleItem == null || articleItem.getTrackerNewList() == null) {
            return;
        } else {
            advTrackers = articleItem.getTrackerNewList();
        }
        for (int i = 0; i < advTrackers.size(); i++) {
            if ("api".equals(advTrackers.get(i).getPostback())) {
                String tracker = advTrackers.get(i).getClickUrl();
                // device identifiers are not collected, so only __OS__ gets replaced
                String mToastLocId = "";
                String mToastPhoneId = "";
                String mToastDeviceId = "";
                String mToastMac = "";

                if (tracker.contains("IP")) {
                    if (!TextUtils.isEmpty(mToastLocId)) {
                        tracker = tracker.replace("__IP__", mToastLocId);
                    }

                }
                if (tracker.contains("__OS__")) {
                    tracker = tracker.replace("__OS__", "0");
                }

                if (tracker.contains("__IMEI__")) {

                    if (!TextUtils.isEmpty(mToastPhoneId)) {
                        tracker = tracker.replace("__IMEI__", HashUtils.md5(mToastPhoneId));
                    }

                }
                if (tracker.contains("__ANDROIDID1__")) {
                    if (!TextUtils.isEmpty(mToastDeviceId)) {
                        tracker = tracker.replace("__ANDROIDID1__", mToastDeviceId);
                    }

                }
                if (tracker.contains("__IDFAANDROID__")) {
                    if (!TextUtils.isEmpty(mToastDeviceId)) {
                        tracker = tracker.replace("__IDFAANDROID__", mToastDeviceId);
                    }

                }
                if (tracker.contains("__MAC__")) {
                    if (!TextUtils.isEmpty(mToastMac)) {
                        tracker = tracker.replace("__MAC__", HashUtils.md5(mToastMac));
                    }

                }

                sendClickUrl(tracker);

            } else if ("sdk".equals(advTrackers.get(i).getPostback())) {
                // sdk trackers are not reported here

            } else if ("default".equals(advTrackers.get(i).getPostback())) {
                String url=advTrackers.get(i).getClickUrl();
                if(!TextUtils.isEmpty(url)){
                    sendImpressionUrl(url);
                }
            } else {
                trackClick(articleItem);
            }

        }


    }

    /**
     * Hands the click url to PrefetchHelper, the same path that impressions use.
     */
    public static void sendClickUrl(String url) {
        PrefetchHelper.getInstance().request(url);

    }

    public static void trackClick(ArticleItem articleItem) {
        // Does nothing when the item or its article-level tracker is missing.
        if (articleItem != null && articleItem.getAdvTracker() != null)
            sendClickUrl(articleItem.getAdvTracker().getClickUrl());
    }


    /**
     * Finds the index of a column in the top level column list.
     *
     * @param articleName column name
     * @return the index, or -1 when not found
     */
    public static int indexOfTopLevelColumn(String articleName) {


        // The shared default column list is read on every call, so the index reflects its current
        // top-level order.
        List<String> topColumns = AppValue.defaultColumnList.getTopLevelList();
        if (!ValueUtils.listNotEmpty(topColumns))
            return -1;
        for (int i = 0; i < topColumns.size(); i++) {
            // TextUtils.equals accepts nulls, so a null name matches only a null entry. When names
            // repeat, the first matching index is returned.
            if (TextUtils.equals(articleName, topColumns.get(i)))
                return i;
        }
        return -1;
    }
}
