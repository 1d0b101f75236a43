/*
 * Fixed table of network error kinds, each pairing a numeric code with a user-facing Chinese
 * message; ExceptionHandle picks one of these when it wraps a failure into an AppException.
 */
package com.ixneren.android.iweekly.net.exception;

import androidx.annotation.NonNull;

public enum Error {
    /**
     * 未知错误
     */
    UNKNOWN(1000, "请求失败，请稍后重试"),

    /**
     * 解析错误
     */
    PARSE_ERROR(1001, "解析错误，请稍后重试"),

    /**
     * 网络错误
     */
    NETWORK_ERROR(1002, "无法连接到网络"),

    /**
     * 证书错误
     */
    SSL_ERROR(1004, "证书错误，请稍后重试"),

    /**
     * 连接超时
     */
    TIMEOUT_ERROR(1006, "连接超时"),

    /**
     * 服务器错误
     */
    SERVER_ERROR(1007, "无法连接到网络");

    /**
     * Codes are not consecutive: 1003 and 1005 are skipped.
     */
    private final int code;
    @NonNull
    private final String err;

    Error(int code, String err) {
        this.code = code;
        this.err = err;
    }

    public final int getKey() {
        return code;
    }

    /**
     * SERVER_ERROR returns the same text as NETWORK_ERROR, so only getKey tells the two apart.
     */
    @NonNull
    public final String getValue() {
        return err;
    }
}
