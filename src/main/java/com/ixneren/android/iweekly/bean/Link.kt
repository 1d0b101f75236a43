/*
 * Holds a URL and a landing-page postback value, and implements Serializable so instances can go
 * through Java object serialization.
 */
package com.ixneren.android.iweekly.bean

import java.io.Serializable

data class Link( var url: String = ""
                 , var landingPagePostback: String = "") : Serializable
