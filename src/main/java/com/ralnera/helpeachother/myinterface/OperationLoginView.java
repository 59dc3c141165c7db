/*
 * Shows a user as logged in, with a bitmap or a URL head image, or as logged out.
 */
package com.ralnera.helpeachother.myinterface;

import android.graphics.Bitmap;

/**
 * 操作用户登录界面
 */
public interface OperationLoginView {
    void showLogin(String username, Bitmap headImage);
    void showLogin(String username, String headUrl);
    void showLogout(String username, Bitmap headImage);
}
