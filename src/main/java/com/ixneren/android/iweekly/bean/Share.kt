/*
 * Mutable share payload whose four text fields all default to empty strings.
 */
package com.ixneren.android.iweekly.bean

data class Share(
    var title:String="",
    var desc:String = "",
    var url :String = "",
    var thumb :String = ""
)
