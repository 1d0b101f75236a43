/*
 * Wraps a mutable list of article tags, empty by default.
 */
package com.ixneren.android.iweekly.bean

data class CommonArticleResponse(
        var articletag:ArrayList<CommonArticletag> = arrayListOf()
)
