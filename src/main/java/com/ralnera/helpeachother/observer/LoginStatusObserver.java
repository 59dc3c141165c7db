/*
 * Static registry of login-state listeners. Each notification calls every registered observer in
 * registration order, on the caller's thread.
 */
package com.ralnera.helpeachother.observer;

import com.ralnera.helpeachother.myinterface.LoginObservable;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录状态观察者：登录页登录成功、登出对话框确认后通知注册过的页面
 */
public class LoginStatusObserver {

    /**
     * The list is static, so registrations outlive any one screen. An observer added twice is
     * notified twice, and each unregister call removes only one entry.
     */
    private static final List<LoginObservable> sObservers = new ArrayList<>();

    public static void registerObserver(LoginObservable observer) {
        sObservers.add(observer);
    }

    public static void unregisterObserver(LoginObservable observer) {
        sObservers.remove(observer);
    }

    /** 通知登录 **/
    public static void noticeLoginObserver() {
        for (LoginObservable observer : sObservers) {
            observer.loginObserver();
        }
    }

    /** 通知登出 **/
    public static void noticeLogOutObserver() {
        for (LoginObservable observer : sObservers) {
            observer.logoutObserver();
        }
    }
}
