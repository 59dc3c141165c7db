/*
 * Static registry of update listeners. noticeUpdataObserver calls each one synchronously, in
 * registration order.
 */
package com.ralnera.helpeachother.observer;

import com.ralnera.helpeachother.myinterface.UpdataObservable;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据更新观察者：支付成功页取回账户信息后通知注册过的页面刷新
 */
public class UpdataStatusObserver {

    /**
     * The list lasts for the whole process. Duplicates are kept and notified more than once, and
     * each unregister call removes one entry.
     */
    private static final List<UpdataObservable> sObservers = new ArrayList<>();

    public static void registerObserver(UpdataObservable observer) {
        sObservers.add(observer);
    }

    public static void unregisterObserver(UpdataObservable observer) {
        sObservers.remove(observer);
    }

    /** 通知更新 **/
    public static void noticeUpdataObserver() {
        for (UpdataObservable observer : sObservers) {
            observer.updataObserver();
        }
    }
}
