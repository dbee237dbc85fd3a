package com.brimebex.seller.http.exception;

/**
 * A non-zero code from the server, with the server's own message.
 */
public class ServerException extends RuntimeException {
    public final int code;
    public final String message;

    public ServerException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }
}
