/*
 * Holds a column's naming, colour, picture and position settings, with defaults for each field.
 */
package com.ixneren.android.iweekly.bean

/**
 * Each Any? field starts as a bare Any object rather than null, and link is the only String field
 * that accepts null.
 */
data class PadColumnProperty(
    var name: String = "",
    var ename: String = "",
    var cname: String = "",
    var color: String = "",
    var noColumn:Any? = Any(),
    var noMenuBar: Any? = Any(),
    var noLeftMenu: Any? = Any(),
    var picture: List<Picture> = emptyList(),
    var positionNum: String = "",
    var isindex: Any? = Any(),
    var link: String? = "",
    var notinTodayExtension: Int = 0,
    var desc: String = ""
)
