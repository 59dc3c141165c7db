/*
 * Builds a dialog asking a signed-out user whether to log in now; the negative button only
 * dismisses it.
 */
package com.ralnera.helpeachother.ui.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v7.app.AlertDialog;

import com.ralnera.helpeachother.util.StartActivityHelper;

public class LoginBuilder extends AlertDialog.Builder {


    public LoginBuilder(@NonNull final Context context) {
        super(context);
        setTitle("未登录");
        setMessage("您还未登录账号，请问是否现在登录？");
        setNegativeButton("稍后再说", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        // Calls StartActivityHelper.startToRegisterLogin with the constructor's context, kept
        // final for this listener.
        setPositiveButton("现在登录", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                StartActivityHelper.startToRegisterLogin(context);
            }
        });

    }

    /**
     * Applies only the theme; no title, message or buttons are set.
     */
    public LoginBuilder(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }
}
