/*
 * Holds one card record's ids, text fields and counters, such as comment_num and fav_num; every
 * property is mutable and defaults to zero or an empty string.
 */
package com.ixneren.android.iweekly.bean

data class Card(
    var id: Int = 0,
    var uid: String = "",
    var appid: Int = 0,
    var time: String = "",
    var messageid: String = "",
    var weburl: String = "",
    var category_id: Int = 0,
    var contents: String = "",
    var comment_num: Int = 0,
    var fav_num: Int = 0,
    var timelineid: Int = 0,
    var isdel: Int = 0,
    var isfav: Int = 0
)
