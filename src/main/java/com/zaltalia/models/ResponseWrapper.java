package com.zaltalia.models;

/**
 * Every API answer carries its payload under "data".
 */
public class ResponseWrapper<T> {

    private T data;

    public T getData() {
        return data;
    }
}
