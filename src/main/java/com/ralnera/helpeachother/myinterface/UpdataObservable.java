/*
 * Observer that is notified when an update happens.
 */
package com.ralnera.helpeachother.myinterface;

/**
 * 更新观察者
 */
public interface UpdataObservable {
    public void updataObserver();
}
