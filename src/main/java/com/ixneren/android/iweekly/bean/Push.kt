/*
 * Immutable wrapper holding one PushArticle, which must be supplied at construction.
 */
package com.ixneren.android.iweekly.bean

data class Push(
    val article: PushArticle
)
