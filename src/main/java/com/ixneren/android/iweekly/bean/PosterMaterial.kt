/*
 * Image address and pixel size for a poster, with dimensions defaulting to zero.
 */
package com.ixneren.android.iweekly.bean

data class PosterMaterial(
    var url :String = "",
    var width :Int = 0,
    var height :Int = 0
)
