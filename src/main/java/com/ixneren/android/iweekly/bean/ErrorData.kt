/*
 * Immutable pair of an integer code and a message, both required at construction.
 */
package com.ixneren.android.iweekly.bean

data class ErrorData(
    val code: Int,
    val msg: String
)
