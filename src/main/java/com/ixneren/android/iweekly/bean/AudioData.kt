/*
 * Holds a single url string, which is empty unless one is supplied.
 */
package com.ixneren.android.iweekly.bean

data class AudioData(
    var url: String = ""
)
