/*
 * Holds a column's properties; every field has a default, allowing construction with no arguments.
 */
package com.ixneren.android.iweekly.bean

data class PhoneColumnProperty(
    var name: String = "",
    var ename: String = "",
    var cname: String = "",
    var color: String = "",
    var noColumn: Any? = Any(),
    var noMenuBar: Any? = Any(),
    var noLeftMenu: Any? = Any(),
    var picture: List<Picture> = emptyList(),
    var positionNum: String = "",
    var isindex: Any? = Any(),
    var iphone_template: String = "",
    var link: String? = "",
    var android_template: String = "",
    var notinTodayExtension: Int = 0,
    var desc: String = ""
)
