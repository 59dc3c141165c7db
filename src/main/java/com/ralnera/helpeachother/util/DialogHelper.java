/*
 * Shows the app's modal dialogs, each built by its own AlertDialog.Builder subclass from the
 * ui.widget package. Every method first checks that the context is an AppCompatActivity that is
 * not finishing, and does nothing otherwise. It then makes the dialog non-cancelable and shows it
 * at once. No dialog reference is returned, so callers cannot dismiss it from here.
 */
package com.ralnera.helpeachother.util;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.ralnera.helpeachother.ui.widget.AmountBuilder;
import com.ralnera.helpeachother.ui.widget.InformBackBuilder;
import com.ralnera.helpeachother.ui.widget.LogOutBuilder;
import com.ralnera.helpeachother.ui.widget.LoginBuilder;
import com.ralnera.helpeachother.ui.widget.NewVersionBuilder;
import com.ralnera.helpeachother.ui.widget.WaitingBuilder;

public class DialogHelper {

    /*
    * 登出dialog
    * */
    public static void showLogOutDialog(Context context) {
        // The instanceof test rejects application or service contexts, and the isFinishing check
        // avoids adding a window to an activity being torn down, which can fail with a
        // BadTokenException.
        if (context instanceof AppCompatActivity && !((AppCompatActivity) context).isFinishing()) {
            AlertDialog.Builder dialogBuilder = new LogOutBuilder(context);
            // With cancelable off, back presses and outside touches do not close the dialog, so
            // closing depends on what the builder's own dialog provides.
            dialogBuilder.setCancelable(false);
            dialogBuilder.create().show();
        }
    }

    /*
    * 通知回退dialog
    * */
    public static void showInformBackDialog(Context context) {
        if (context instanceof AppCompatActivity && !((AppCompatActivity) context).isFinishing()) {
            AlertDialog.Builder dialogBuilder = new InformBackBuilder(context);
            dialogBuilder.setCancelable(false);
            dialogBuilder.create().show();
        }
    }

    /*
    * 金额dialog
    * */
    public static void showAmountDialog(final Context context) {
        if (context instanceof AppCompatActivity && !((AppCompatActivity) context).isFinishing()) {
            AlertDialog.Builder dialogBuilder = new AmountBuilder(context);
            dialogBuilder.setCancelable(false);
            dialogBuilder.create().show();
        }
    }

    /*
    * 等待弹出框
    * */
    public static void showWaitingDialog(final Context context) {
        if (context instanceof AppCompatActivity && !((AppCompatActivity) context).isFinishing()) {
            AlertDialog.Builder dialogBuilder = new WaitingBuilder(context);
            dialogBuilder.setCancelable(false);
            dialogBuilder.create().show();
        }
    }

    /*
    * 登录弹出框
    * */
    public static void showLoginDialog(final Context context) {
        if (context instanceof AppCompatActivity && !((AppCompatActivity) context).isFinishing()) {
            AlertDialog.Builder dialogBuilder = new LoginBuilder(context);
            dialogBuilder.setCancelable(false);
            dialogBuilder.create().show();
        }
    }

    /*
    * 新版本提示框
    * */
    public static void showNewVersionDialog(final Context context, boolean isForce) {
        if (context instanceof AppCompatActivity && !((AppCompatActivity) context).isFinishing()) {
            // isForce goes only to the builder; setCancelable(false) is applied below whether or
            // not the update is forced.
            AlertDialog.Builder dialogBuilder = new NewVersionBuilder(context, isForce);
            dialogBuilder.setCancelable(false);
            dialogBuilder.create().show();
        }
    }



}
