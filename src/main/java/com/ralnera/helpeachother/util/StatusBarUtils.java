package com.ralnera.helpeachother.util;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.WindowManager;

import com.ralnera.helpeachother.R;

/**
 * Colours the status bar in the app's main colour, or lets the screen draw under it when translucent.
 */
public class StatusBarUtils {

    public static void initSystemBar(Activity activity, Toolbar toolbar, boolean translucent) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return;
        if (translucent) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.main_color));
        }
        if (toolbar != null) {
            toolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.main_color));
        }
    }
}
