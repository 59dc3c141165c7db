/*
 * Builds confirmation dialogs with a cancel and a confirm button; both buttons dismiss the dialog
 * when tapped.
 */
package com.ralnera.helpeachother.ui.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.ralnera.helpeachother.observer.LoginStatusObserver;

public class LogOutBuilder extends AlertDialog.Builder {


    public LogOutBuilder(Context context) {
        super(context);
        setTitle("提示");
        setMessage("您确定要退出登录吗");
        setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        // Confirming calls LoginStatusObserver.noticeLogOutObserver; the cancel listener above
        // does nothing beyond the dialog's own dismissal.
        setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                LoginStatusObserver.noticeLogOutObserver();
            }
        });

    }

    /**
     * Shows the caller's message with no title; both buttons only dismiss the dialog, so
     * confirming here triggers no logout notice.
     */
    public LogOutBuilder(Context context, String description) {
        super(context);
        setMessage(description);
        setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
            }
        });

    }


}
