/*
 * Wraps a list of Articletag entries, empty rather than null by default.
 */
package com.ixneren.android.iweekly.bean

data class NewSubscriptionResponse(
    var articletag:List<Articletag> = emptyList()
)
