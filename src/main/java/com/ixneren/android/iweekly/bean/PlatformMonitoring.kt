/*
 * Serializable record of a name, impression and click URLs, an index and a postback string, all
 * defaulting to empty or zero.
 */
package com.ixneren.android.iweekly.bean

import java.io.Serializable

data class PlatformMonitoring(
    var name: String = "",
    var  impressionUrl: String = "",
    var  clickUrl: String = "",
    var index: Int = 0,
    var postback: String = ""
) : Serializable
