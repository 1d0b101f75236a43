/*
 * Immutable holder of one required url string, with no default.
 */
package com.ixneren.android.iweekly.bean

data class PushArticle(
    val url: String
)
