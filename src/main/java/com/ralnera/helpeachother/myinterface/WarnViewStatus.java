/*
 * Controls a warning view: shows it, hides it, and takes an added-status flag.
 */
package com.ralnera.helpeachother.myinterface;

/**
 * 实现隐藏和显示View的方法
 */
public interface WarnViewStatus {


    void isAddStatus(boolean status);

    void show();

    void hide();
}
