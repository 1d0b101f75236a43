/*
 * Holds a mutable article list and an integer cursor, both with defaults.
 */
package com.ixneren.android.iweekly.bean

data class Data(
    var list: ArrayList<Article> = arrayListOf() ,
    var cursor:Int = 0
)
