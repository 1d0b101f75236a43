/*
 * Wraps a mutable list of Articletag entries that starts empty by default.
 */
package com.ixneren.android.iweekly.bean

import java.util.ArrayList

data class AppTagResponse(
    var articletag: ArrayList<Articletag> = arrayListOf()
)
