package com.ixneren.android.iweekly.net.exception

/**
 * A failed request: errCode and errorMsg come from an Error (network, parse ...) or from the
 * server's {"error":{"no":...,"desc":...}}.
 */
class AppException(val errCode: Int, val errorMsg: String, val errorLog: String, cause: Throwable?) :
    Exception(errorMsg, cause) {

    constructor(error: Error, e: Throwable?) : this(error.key, error.value, e)

    constructor(errCode: Int, errorMsg: String, e: Throwable?) : this(errCode, errorMsg, e?.message ?: errorMsg, e)

    constructor(errCode: Int, errorMsg: String?) : this(errCode, errorMsg ?: "", errorMsg ?: "", null)
}
