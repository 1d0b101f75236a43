package cn.com.obrafen.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as text.
 */
public final class DateUtil {
    private DateUtil() {
    }

    /** The current time in pattern (for example "yyyy-MM-dd"). */
    public static String formatNow(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }
}
