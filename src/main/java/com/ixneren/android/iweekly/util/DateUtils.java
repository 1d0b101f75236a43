package com.ixneren.android.iweekly.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Day arithmetic of "yyyy-MM-dd" dates (the AI history's date headers).
 */
public class DateUtils {
    private static final String PATTERN = "yyyy-MM-dd";

    /** Whole days from the date to today (0 = today); an unreadable date counts as today. */
    public static int daysFromToday(String date) {
        try {
            Date day = new SimpleDateFormat(PATTERN, Locale.ROOT).parse(date);
            Calendar today = Calendar.getInstance();
            today.set(Calendar.HOUR_OF_DAY, 0);
            today.set(Calendar.MINUTE, 0);
            today.set(Calendar.SECOND, 0);
            today.set(Calendar.MILLISECOND, 0);
            return (int) Math.round((today.getTimeInMillis() - day.getTime()) / 86400000.0);
        } catch (ParseException e) {
            return 0;
        }
    }

    /** The date as shown in the list, e.g. "2024年05月01日"; an unreadable date as given. */
    public static String formatDate(String date) {
        try {
            Date day = new SimpleDateFormat(PATTERN, Locale.ROOT).parse(date);
            return new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(day);
        } catch (ParseException e) {
            return date;
        }
    }
}
