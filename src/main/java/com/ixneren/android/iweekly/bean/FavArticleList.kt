/*
 * Wraps a mutable list of Article values that starts empty when no list is given.
 */
package com.ixneren.android.iweekly.bean

data class FavArticleList(var list: ArrayList<Article> = ArrayList<Article>())
