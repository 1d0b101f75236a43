/*
 * Holds one comment record; every field is mutable and required, with no defaults.
 */
package com.ixneren.android.iweekly.bean

data class Comment (
    var cardid:Int,
    var uid:String,
    var time:String,
    var type:Int,
    var content:String,
    var id:Int,
    var ruid:String
)
