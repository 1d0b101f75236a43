package com.ixneren.android.iweekly.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Play times as "mm:ss" and dates as "yyyy-MM-dd"; completedCount counts the audio articles played
 * to the end.
 */
object TimeFormatter {
    @JvmField
    var completedCount = 0

    /** [millis] of playing time as minutes and seconds, e.g. 83000 -> "01:23". */
    @JvmStatic
    fun format(millis: Int): String {
        val seconds = millis / 1000
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60)
    }

    /** A time in milliseconds as its date. */
    @JvmStatic
    fun formatTime(millis: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(millis))
}
