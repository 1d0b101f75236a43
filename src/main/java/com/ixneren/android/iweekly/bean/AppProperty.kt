/*
 * Groups an app's string settings and two integer flags into one record, each defaulting to empty
 * or zero.
 */
package com.ixneren.android.iweekly.bean

import java.io.Serializable

/**
 * Being Serializable with only String and Int fields, it can pass through Java object streams.
 */
data class AppProperty(
    var appname: String = "",
    var name: String = "",
    var version: String = "",
    var haveIssue: Int = 0,
    var haveSubscribe: Int = 0,
    var shortUrlPath: String = "",
    var memo: String = "",
    var apptype: String = "",
    var splash: String = "",
    var radioTag: String = "",
    var bottomBarPkg: String = "",
) : Serializable
