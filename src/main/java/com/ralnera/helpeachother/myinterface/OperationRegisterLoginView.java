/*
 * View contract for the join status, showing the other-login layout, and enabling the join,
 * Wx-join and Zfb-join controls.
 */
package com.ralnera.helpeachother.myinterface;

/**
 * 操作用户界面
 */
public interface OperationRegisterLoginView {
    public void joinStatus(boolean isAdd);
    public void otherLoginLayoutShow(boolean isRegister);
    public void joinWxSetEnabled(boolean isEnabled);
    public void joinZfbSetEnabled(boolean isEnabled);
    public void joinSetEnabled(boolean isEnabled);
}
