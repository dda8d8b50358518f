/*
 * Checks the failure's type in a fixed order: an ErrorMessage passes through unchanged, a Retrofit
 * HTTP error keeps its status code, a Gson parse error and an I/O error each get their own code,
 * and anything else becomes UNKNOWN.
 */
package com.pelredex.demo.network_api.errorhandler;

import com.google.gson.JsonParseException;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * Turns whatever a request threw into an ErrorMessage.
 */
public class ExceptionHandle {
    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;

    public static ErrorMessage handleException(Throwable e) {
        if (e instanceof ErrorMessage) {
            return (ErrorMessage) e;
        } else if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            // A 404 response becomes code 404 with the generic network text.
            return new ErrorMessage(httpException.code(), "网络错误");
        } else if (e instanceof JsonParseException) {
            return new ErrorMessage(PARSE_ERROR, "解析错误");
        } else if (e instanceof IOException) {
            return new ErrorMessage(NETWORK_ERROR, "网络连接失败");
        }
        return new ErrorMessage(UNKNOWN, "未知错误");
    }
}
