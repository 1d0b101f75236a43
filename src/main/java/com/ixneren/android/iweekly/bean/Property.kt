/*
 * Mutable display settings: one type string plus int flags that all default to zero.
 */
package com.ixneren.android.iweekly.bean

data class Property(
    var level:Int = 0,
    var type:String="",
    var isadv:Int = 0,
    var havecard:Int = 0,
    var scrollHidden:Int = 0,
    var showmod:Int = 0
                   )
