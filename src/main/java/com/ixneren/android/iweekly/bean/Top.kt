package com.ixneren.android.iweekly.bean

import java.io.Serializable

/**
 * One picture of a multi-material ad (top, mid, bottom, left or right slot).
 */
data class Top(
    var url: String = "",
    var link: String = "",
    var platformMonitoring: ArrayList<PlatformMonitoring> = arrayListOf()
) : Serializable
