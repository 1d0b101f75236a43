/*
 * Holds a picture's url plus nullable video, audio and audition links.
 */
package com.ixneren.android.iweekly.bean

data class Picture(
        var url: String = "",
        var videolink: String? = "",
        var audiourl: String? = "",
        var auditionurl: String? = ""
)
