/*
 * Shows short toasts. error() makes a new toast from the given context each time. show() reuses
 * one centred toast, built from the application instance, and only updates its text.
 */
package com.ralnera.helpeachother.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.ralnera.helpeachother.AppData;

public class ToastHelper {
    public static void error(Context context, String toast){
        Toast.makeText(context,toast,Toast.LENGTH_SHORT).show();
    }

    /**
     * This toast is created on the first show() call and kept for later ones.
     */
    private static Toast toast;

    public static void show(String text){
        // Without the application instance there is no context to build a toast from, so the call
        // does nothing.
        if(AppData.getInstance() == null){
            return;
        }
        if(toast == null){
            toast = Toast.makeText(AppData.getInstance(),text,Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER,0,0);
            toast.show();
        }else{
            toast.setGravity(Gravity.CENTER,0,0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setText(text);
            toast.show();
        }
    }
}
