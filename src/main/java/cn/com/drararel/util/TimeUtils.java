/*
 * Formats timestamps, date ranges and durations, and parses colon-separated durations back to
 * milliseconds. Formatting failures return an empty string rather than throwing.
 */
package cn.com.drararel.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化帮助类
 */

public class TimeUtils {

    /**
     * 将时间转换为指定格式
     *
     * @param date
     * @param format
     * @return
     */
    public static String formatDate(long date, String format) {
        // Passes an empty language, so the default locale is used.
        return formatDate(date, format, "");
    }

    /**
     * 将时间转换为指定格式
     *
     * @param date
     * @param format
     * @param expectLanguage 为"english"时按英文格式化
     * @return
     */
    public static String formatDate(long date, String format, String expectLanguage) {
        if (TextUtils.isEmpty(format)) return "";
        try {
            SimpleDateFormat simpleDateFormat = null;
            // "@n" in the pattern becomes a line break in the output.
            format = format.replace("@n", "\n");
            // Only the exact string "english" selects Locale.ENGLISH; anything else, including
            // null, uses the default locale.
            simpleDateFormat = TextUtils.equals("english", expectLanguage) ?
                    new SimpleDateFormat(format, Locale.ENGLISH) : new SimpleDateFormat(format);
            Date convertDate = new Date(date);
            if (simpleDateFormat != null) {
                return simpleDateFormat.format(convertDate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 将一个时间段格式化，便于显示
     *
     * @param beginDate
     * @param endDate
     * @param oneFormat
     * @return
     */
    public static String formatDateRange(long beginDate, long endDate, String oneFormat, String twoFormat, String rangeSeparator) {
        String result = "";
        try {
            // One formatter is reused: the start is formatted with oneFormat, then applyPattern
            // switches it to twoFormat for the end. An invalid pattern makes the whole result an
            // empty string.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(oneFormat);
            String startTime = simpleDateFormat.format(new Date(beginDate));
            simpleDateFormat.applyPattern(twoFormat);
            String endTime = simpleDateFormat.format(new Date(endDate));
            result = startTime + rangeSeparator + endTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 类似播放时间，如03:40:02
     *
     * @param duration
     * @return
     */
    public static String formatDuration(long duration) {
        // Hours appear only when nonzero, while minutes and seconds are always two digits.
        // Example: 3,723,000 ms is 3723 s, split into 1 h, 2 min, 3 s, giving "01:02:03"; 45,000
        // ms gives "00:45".
        StringBuffer buffer = new StringBuffer();
        long second = duration / 1000;
        // The cast applies to second before the division, so second is truncated to int first.
        int hours = (int) second / 3600;
        if (hours >= 10) {
            buffer.append(hours);
            buffer.append(":");
        } else if (hours > 0 && hours < 10) {
            buffer.append(0);
            buffer.append(hours);
            buffer.append(":");
        }

        long minus = (int) (second % 3600 / 60);
        if (minus >= 10) {
            buffer.append(minus);
        } else if (minus > 0 && minus < 10) {
            buffer.append(0);
            buffer.append(minus);
        } else {
            buffer.append("00");
        }

        buffer.append(":");

        int seconds = (int) (second % 60);
        if (seconds >= 10) {
            buffer.append(seconds);
        } else if (seconds > 0 && seconds < 10) {
            buffer.append(0);
            buffer.append(seconds);
        } else {
            buffer.append("00");
        }
        return buffer.toString();
    }

    /**
     * 将格式：HH:mm:ss转换为milliSeconds
     *
     * @param duration
     * @return milliSeconds
     */
    public static int parseDuration(String duration) {
        // The part count picks the units: one part is seconds, two are minutes and seconds, three
        // add hours in front. Example: "03:40" gives 3*60*1000 + 40*1000 = 220000. More than three
        // parts gives 0, and a non-numeric part throws NumberFormatException.
        String[] strs = duration.split(":");
        int n = 0;
        if (strs.length == 1) {
            n = Integer.valueOf(strs[0]).intValue() * 1000;
        } else if (strs.length == 2) {
            n += Integer.valueOf(strs[0]).intValue() * 60 * 1000;
            n += Integer.valueOf(strs[1]).intValue() * 1000;
        } else if (strs.length == 3) {
            n += Integer.valueOf(strs[0]).intValue() * 60 * 60 * 1000;
            n += Integer.valueOf(strs[1]).intValue() * 60 * 1000;
            n += Integer.valueOf(strs[2]).intValue() * 1000;
        }
        return n;
    }


}
