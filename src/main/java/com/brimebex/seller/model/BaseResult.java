package com.brimebex.seller.model;

/**
 * Every server answer: a code (0 for success), a message, and the result BaseResultTransformer
 * hands on.
 */
public class BaseResult<T> {
    private int code;
    private String msg;
    private T result;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getResult() {
        return result;
    }
}
