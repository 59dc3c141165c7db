/*
 * Generic request callback: callback receives the response and error receives a message.
 */
package com.ralnera.helpeachother.myinterface;

/**
 * Http请求回调
 */
public interface RequestCallBack<T> {

    void callback(T response);//数据请求成功

    void error(String message);//数据请求错误
}
