/*
 * Holds uid, nickname and avatar strings, each empty by default.
 */
package com.ixneren.android.iweekly.bean

data class User(
  var uid: String = "",
  var nickname: String = "",
  var avatar: String = ""
)
