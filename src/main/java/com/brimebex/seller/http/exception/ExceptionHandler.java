/*
 * Maps any failure to an ApiException carrying a code and a display message. A ServerException is
 * tested first, so the server's own code and text pass through unchanged. After that come Retrofit
 * HTTP status failures, JSON parse failures and I/O failures. Anything else gets the local codes
 * 1000 to 1003.
 */
package com.brimebex.seller.http.exception;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * Turns whatever a request failed with into an ApiException.
 */
public class ExceptionHandler {
    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int HTTP_ERROR = 1003;

    public static ApiException toApiException(Throwable e) {
        ApiException ex;
        if (e instanceof ServerException) {
            ServerException se = (ServerException) e;
            ex = new ApiException(se, se.code);
            ex.message = se.message;
        } else if (e instanceof HttpException) {
            ex = new ApiException(e, HTTP_ERROR);
            ex.message = "网络错误(" + ((HttpException) e).code() + ")";
        } else if (e instanceof JsonParseException || e instanceof MalformedJsonException) {
            ex = new ApiException(e, PARSE_ERROR);
            ex.message = "解析错误";
        } else if (e instanceof IOException) {
            ex = new ApiException(e, NETWORK_ERROR);
            ex.message = "连接失败";
        } else {
            ex = new ApiException(e, UNKNOWN);
            ex.message = "未知错误";
        }
        return ex;
    }
}
