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
}
