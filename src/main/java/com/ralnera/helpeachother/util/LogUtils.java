package com.ralnera.helpeachother.util;

import android.util.Log;

/**
 * Log output with the caller's tag: a for the app's trace, d for debug, e for errors.
 */
public class LogUtils {

    public static void a(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
