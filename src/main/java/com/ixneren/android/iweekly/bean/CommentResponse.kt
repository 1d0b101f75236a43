/*
 * Bundles cards, comments, users and an error; every field defaults, allowing construction with no
 * arguments.
 */
package com.ixneren.android.iweekly.bean

data class CommentResponse(
    var card: List<Card> = emptyList(),
    var error: Error = Error(),
    var articleid:Int = 0,
    var issueid:String = "",
    var count:Int=0,
    var userList:UserList= UserList(),
    var comment: List<Comment> = emptyList()
)
