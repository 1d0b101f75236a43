/*
 * Holds the fields of a login reply in one mutable data class, where every property has a default
 * so that an instance can be built with no arguments and then filled in field by field.
 */
package com.ixneren.android.iweekly.bean

/**
 * Strings default to empty and Ints to 0, so a value that was never set looks the same as a real
 * empty or zero value. The error property starts as a new Error object each time rather than null.
 */
data class LoginResponse(
        var uid: String = "",
        var username: String = "",
        var nickname: String = "",
        var avatar: String = "",
        var error: Error = Error(),
        var sinaid: String = "",
        var token: String = "",
        var desc: String = "",
        var logintype: Int = 0,
        var phone: String = "",
        var email: String = "",
        var realname: String = "",
        var sex: Int = 0,
        var birthday: String = "",
        var education: String = "",
        var province: String = "",
        var city: String = "",
        var area: String = "",
        var address: String = "",
        var paid: Int = 0,
        var pushmail: Int = 0,
        var send: String = "",
        var industry: String = "",
        var position: String = "",
        var income: String = "",
        var start_time: String = "",
        var end_time: String = "",
        var vip: String = "",
        var level: Int = 0,
        var completevip: Int = 0,
        var user_status: Int = 0,
        var bind: Int = 0
)
