/*
 * Serializable box of left, top, width and height, each kept as a string.
 */
package com.ixneren.android.iweekly.bean

import java.io.Serializable

data class PosInfoV6plus(
    var left: String = "",
    var top: String = "",
    var width: String = "",
    var height: String = ""
) : Serializable
