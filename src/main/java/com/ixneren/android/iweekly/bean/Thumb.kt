/*
 * Wraps one url string, empty by default, so no-argument construction works.
 */
package com.ixneren.android.iweekly.bean

data class Thumb(
  var url: String = ""
)
