package com.ixneren.android.iweekly.bean

/**
 * Both properties are required and non-null. error is ErrorData, not the Error type that
 * CommentResponse uses.
 */
data class CopyrightInfoResponse (
        val error :ErrorData,
        val data: CopyrightInfo
)
