/*
 * Reads and writes app settings in one private preferences file, FILE_NAME. getBoolean reads
 * directly through AppData's context. Every other call goes through PreferencesUtils with the same
 * file name.
 */
package com.ralnera.helpeachother.util;

import android.content.Context;

import com.ralnera.helpeachother.AppData;

/**
 * Key-value settings of the app, all in one preferences file; string and int hand on to
 * PreferencesUtils.
 */
public class SharedPreUtils {

    /**
     * Renaming this file would leave every earlier saved value behind in the old file, where it
     * would no longer be found.
     */
    static final String FILE_NAME = "helpeachother";

    public static boolean getBoolean(String key, boolean defValue) {
        // defValue is returned when the key has never been written.
        return AppData.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        PreferencesUtils.saveAdressToBoolean(FILE_NAME, key, value);
    }

    public static String getString(String key) {
        return PreferencesUtils.getAdressToString(FILE_NAME, key);
    }

    public static void putString(String key, String value) {
        PreferencesUtils.saveAdressToString(FILE_NAME, key, value);
    }

    public static int getInt(String key) {
        return PreferencesUtils.getAdressToInt(FILE_NAME, key);
    }

    public static void putInt(String key, int value) {
        PreferencesUtils.saveAdressToInt(FILE_NAME, key, value);
    }
}
