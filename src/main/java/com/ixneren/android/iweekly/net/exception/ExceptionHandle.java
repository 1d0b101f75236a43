/*
 * Maps any Throwable from a request to an AppException that carries one Error constant and the
 * original cause. There is one shared instance and no state, so callers can use it from any
 * thread. The mapping depends on the order of the checks: HttpException is tested before every
 * other type, and an AppException is returned as it is rather than wrapped again. Anything that
 * matches no check falls back to Error.UNKNOWN.
 */
package com.ixneren.android.iweekly.net.exception;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import retrofit2.HttpException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ExceptionHandle {
    @NonNull
    public static final ExceptionHandle INSTANCE = new ExceptionHandle();

    private ExceptionHandle() {}

    /**
     * Never returns null. A null argument, or any HttpException whatever its status, gives
     * UNKNOWN. JSON and parse exceptions give PARSE_ERROR. ConnectException gives NETWORK_ERROR
     * and SSLException gives SSL_ERROR. Both ConnectTimeoutException and SocketTimeoutException
     * give TIMEOUT_ERROR. UnknownHostException gives SERVER_ERROR. For example, a
     * SocketTimeoutException is not a parse, connect or SSL exception, so it reaches the timeout
     * branch and becomes AppException(TIMEOUT_ERROR, e).
     */
    @NonNull
    public final AppException handleException(@Nullable Throwable e) {
       //判断是否为空
        if (e == null) {
            // The cause passed here is null, so the resulting AppException carries no original
            // exception.
            return new AppException(Error.UNKNOWN, e);
        }else if (e instanceof HttpException) {
            return new AppException(Error.UNKNOWN, e);
        } else {


            //按照条件判断
            if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException || e instanceof MalformedJsonException) {
                //数据解析错误
                return new AppException(Error.PARSE_ERROR, e);

            } else if (e instanceof ConnectException) {
                //网络问题
                return new AppException(Error.NETWORK_ERROR, e);

            } else if (e instanceof SSLException) {
                //安全证书异常
                return new AppException(Error.SSL_ERROR, e);

            } else if (e instanceof ConnectTimeoutException) {
                //连接超时
                return new AppException(Error.TIMEOUT_ERROR, e);

            } else if (e instanceof SocketTimeoutException) {
                //连接超时
                return new AppException(Error.TIMEOUT_ERROR, e);

            } else if (e instanceof UnknownHostException) {

                //主机地址未知
                return new AppException(Error.SERVER_ERROR, e);
            } else if (e instanceof AppException) {
                //想动态处理异常情况，可以从这里看哪种类型的异常，进行相应的业务处理
                return (AppException) e;
            } else {
                //未知错误
                return new AppException(Error.UNKNOWN, e);
            }
        }
    }
}
