/*
 * Holds a payment order reply as nested mutable data classes whose every property has a default,
 * so each class can be built with no arguments.
 */
package com.ixneren.android.iweekly.bean

data class PayOrderResponse(
        var error: Error = Error(),
        var data: Data = Data()) {


    data class Error(
            var no: Int = 0,
            var desc: String = ""
    )

    data class Data(
            var oid: String = "",
            var paydata: Paydata = Paydata()
    )

    /**
     * The package property needs backticks because package is a Kotlin keyword.
     */
    data class Paydata(
            var appid: String = "",
            var partnerid: String = "",
            var prepayid: String = "",
            var `package`: String = "",
            var noncestr: String = "",
            var timestamp: Int = 0,
            var sign: String = "",
            var request_str: String = ""
    )
}
