package com.ralnera.helpeachother.model.data.request;

/**
 * The server's reply envelope: the success flag (see TestGsonRequest), its message and the data.
 */
public class BaseRequest<T> extends TestGsonRequest {

    String message;

    protected T data;

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
