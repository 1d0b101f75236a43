/*
 * Pairs impression and click url strings, empty by default, and implements Serializable for Java
 * serialization.
 */
package com.ixneren.android.iweekly.bean

import java.io.Serializable

data class TrackerUrl(
  var impressionUrl: String = "",
  var clickUrl: String = ""
):Serializable
