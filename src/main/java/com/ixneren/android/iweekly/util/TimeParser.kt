package com.ixneren.android.iweekly.util

/**
 * Times as the server sends them: epoch seconds in a string.
 */
object TimeParser {

    /** The seconds in [time]; 0 when it is empty or not a number. */
    @JvmStatic
    fun parse(time: String?): Long = time?.trim()?.toLongOrNull() ?: 0L
}
