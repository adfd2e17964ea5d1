package com.bralario.shoppingguide.net;

/** The server's answer: code 0 means success and data holds the result. */
public class BaseResult<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
