/*
 * A page entry whose four string fields all have defaults.
 */
package com.ixneren.android.iweekly.bean

data class Phonepagelist(
    var url: String = "",
    var desc: String = "",
    var title: String = "",
    var link: String = ""
)
