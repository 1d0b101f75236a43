/*
 * Nests privacy data (zip, version, title/content message); every field has a default, so
 * no-argument construction works.
 */
package com.ixneren.android.iweekly.bean

data class SplashPrivacyResponse(
  var privacy: Privacy = Privacy()
){

  data class Privacy(
    var zip: String = "",
    var version: Int = 0,
    var message: Message = Message()
  )

  data class Message(
    var title: String = "",
    var content: String = ""
  )
}
