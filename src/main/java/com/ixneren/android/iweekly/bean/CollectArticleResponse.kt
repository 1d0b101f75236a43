/*
 * Pairs an integer code and a msg string with a Data payload built by Data() by default.
 */
package com.ixneren.android.iweekly.bean

data class CollectArticleResponse (
    var code: Int = 0,
    var msg: String = "",//提示语信息
    var data: Data = Data()
)
