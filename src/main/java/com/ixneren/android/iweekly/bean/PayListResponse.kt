/*
 * Models a pay-list response as nested mutable data classes: an error part, and a data part whose
 * goods each carry a list of pay types. Every property has a default, so each class can be built
 * with no arguments, and unset parts stay empty, zero or false.
 */
package com.ixneren.android.iweekly.bean

data class PayListResponse(
        var error: Error = Error(),
        var data: Data = Data()
) {
    data class Error(
            var no: Int = 0,
            var desc: String = ""
    )

    data class Data(
            var id: String = "",
            var name: String = "",
            var good: List<Good> = emptyList()
    )

    /**
     * As a data class, its equality and hashCode cover every constructor property, including the
     * mutable isSelect.
     */
    data class Good(
            var goodId: String = "",
            var goodName: String = "",
            var isExchange: Int = 0,
            var needAddress: Int = 0,
            var showAddressInput: Int = 0,
            var price: Int = 0,
            var payPrice: Int = 0,
            var showPrice: String = "",
            var showPayPrice: String = "",
            var payTypeList: List<PayType> = emptyList(),
            var `fun`: List<Any> = emptyList(),
            var isSelect: Boolean = false
    )

    data class PayType(
            var payTypeId: String = "",
            var sign_price: Int = 0,
            var payTypeName: String = "",
            var isRecommend: Int = 0,
            var recommendIconUrl: String = ""
    )
}
