package com.ixneren.android.iweekly.bean

/**
 * Each binding flag is an Int that defaults to 0 when not given.
 */
data class BingStatusResponse (
    var uid: String = "",//用户ID
    var email: Int = 0, //绑定邮箱
    var phone: Int = 0,//绑定手机
    var weibo: Int = 0,//绑定微博
    var qq: Int = 0,//绑定QQ
    var weixin: Int= 0,//绑定微信
    var valemail: Int = 0, //验证邮箱
    var appleid: Int = 0,
)
