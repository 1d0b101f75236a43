/*
 * Pairs an error code and message with data holding an update time and a list block.
 */
package com.ixneren.android.iweekly.bean

data class AppConfigResponse(
    var error: Error = Error(),
    var data: Data = Data()
) {

    /**
     * A bare instance has code zero and an empty message.
     */
    data class Error(
        var code: Int = 0,
        var msg: String = ""
    )

    data class Data(
        var updatetime: Long = 0,
        var list: ListData = ListData()
    )

    data class ListData(
        var kefuemail: String = "",
        var oaid_pem: String = "",
    )
}
