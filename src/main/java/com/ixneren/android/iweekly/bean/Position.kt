/*
 * Pairs an integer position id with an integer style, both defaulting to zero.
 */
package com.ixneren.android.iweekly.bean

data class Position(
    var positionid: Int = 0,
    var style: Int = 0
)
