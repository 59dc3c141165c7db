/*
 * Callbacks invoked on login and on logout.
 */
package com.ralnera.helpeachother.myinterface;

/**
 * 登录和登出观察者
 */
public interface LoginObservable {

    void loginObserver();

    void logoutObserver();
}
