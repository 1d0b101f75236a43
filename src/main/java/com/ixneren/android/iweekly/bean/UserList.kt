package com.ixneren.android.iweekly.bean

/**
 * The users named in a comment list.
 */
data class UserList(
    var user: ArrayList<User> = arrayListOf()
)
