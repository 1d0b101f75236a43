package com.ixneren.android.iweekly.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Dates for display.
 */
object DateFormatter {
    @JvmStatic
    fun format(timeMillis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(timeMillis))

    /** A picked date as "yyyy-MM-dd". */
    @JvmStatic
    fun format(date: Date): String = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)

    /** A play time in milliseconds as m:ss (audio player). */
    @JvmStatic
    fun format(millis: Int): String = String.format(Locale.ROOT, "%02d:%02d", millis / 60000, millis / 1000 % 60)

    /** A time in seconds since 1970, as the server sends it (comments), as yyyy-MM-dd HH:mm. */
    @JvmStatic
    fun format(seconds: String): String = seconds.toLongOrNull()?.let { format(it * 1000, "yyyy-MM-dd HH:mm") } ?: seconds

    /** How many articles the audio player played to the end in this process. */
    @JvmField
    var completedCount = 0
}
