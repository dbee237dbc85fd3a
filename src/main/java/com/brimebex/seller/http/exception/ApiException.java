package com.brimebex.seller.http.exception;

/**
 * The one error type subscribers see: a code and a message to show.
 */
public class ApiException extends Exception {
    public int code;
    public String message;

    public ApiException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }
}
