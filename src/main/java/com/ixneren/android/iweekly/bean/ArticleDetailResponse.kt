/*
 * Wraps a read-only list of Article entries, empty when none is given.
 */
package com.ixneren.android.iweekly.bean

data class ArticleDetailResponse(
    var article: List<Article> = emptyList()
)
