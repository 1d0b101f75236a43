/*
 * Wraps a list of Articletag entries, which starts empty unless one is supplied.
 */
package com.ixneren.android.iweekly.bean

data class ArticleResponse (
    var articletag:ArrayList<Articletag> = ArrayList()
)
